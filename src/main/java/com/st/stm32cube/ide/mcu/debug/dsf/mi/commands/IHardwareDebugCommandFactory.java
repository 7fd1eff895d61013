package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.output.MIBreakInsertInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;

/**
 * 
 * Factory methods for the extended GDB commands of this package.
 *
 */
public interface IHardwareDebugCommandFactory {

	// evaluation whose value is stripped of the symbol information
	// implemented with MIDataEvaluateExpressionInfoPure
	default ICommand<MIDataEvaluateExpressionInfo> createMIDataEvaluateExpressionPure(
			ICommandControlService.ICommandControlDMContext contextControlDMContext, String expr) {
		// The result type is the pure variant, which removes the symbol information.
		return new MIDataEvaluateExpressionPure<>(contextControlDMContext, expr);
	}

	/**
	 * The parameter is the symbol whose type is printed by ptype.
	 */
	default ICommand<CLIPTypeInfo> createCLIPType(ICommandControlService.ICommandControlDMContext contextControlDMContext, String symbol) {
		return new CLIPType(contextControlDMContext, symbol);
	}

	/**
	 * Creates a watchpoint using the &lt;expression> to specify the watch address
	 */
	default ICommand<MIBreakInsertInfo> createMIBreakWatch(IBreakpoints.IBreakpointsTargetDMContext ctx, boolean isRead,
			boolean isWrite, String expression) {
		// Uses MIBreakWatchFIX, which rewrites numeric addresses and sets the access options.
		return new MIBreakWatchFIX(ctx, isRead, isWrite, expression);
	}

	/**
	 * Factory function to create the jtrace supported command 
	 * @param ctx context the command is sent to.
	 **/
	default ICommand<CLIJtraceSupportedInfo> createCLIJtraceSupported(ICommandControlService.ICommandControlDMContext ctx) {
		return new CLIJtraceSupported(ctx);
	}

	/**
	 * Factory function to create the jtrace start command 
	 * @param ctx context the command is sent to.
	 **/
	default ICommand<CLIJtraceStartInfo> createCLIJtraceStart(ICommandControlService.ICommandControlDMContext ctx) {
		return new CLIJtraceStart(ctx);
	}

	/**
	 * Factory function to create the jtrace stop command 
	 * @param ctx context the command is sent to.
	 **/
	default ICommand<CLIJtraceStopInfo> createCLIJtraceStop(ICommandControlService.ICommandControlDMContext ctx) {
		return new CLIJtraceStop(ctx);
	}

	/**
	 * Factory function to create the jtrace read command 
	 * @param ctx context the command is sent to.
	 **/
	default ICommand<CLIJtraceReadInfo> createCLIJtraceRead(ICommandControlService.ICommandControlDMContext ctx, int numBytes) {
		// numBytes sets both the requested length and the size of the result buffer.
		return new CLIJtraceRead(ctx, numBytes);
	}

}
