/*
 * Extends the stock MI command factory so that stack commands stay within the first frames. Frame
 * and argument listings ask for frames 0 to 100, and the depth query is capped at 100. The
 * extended commands of IHardwareDebugCommandFactory come in through that interface's default
 * methods, so this class overrides only the three stack factories.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackInfoDepthInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListArgumentsInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListFramesInfo;

/**
 * A factory for creating extended <code>MICommand</code> objects.
 */
@SuppressWarnings("restriction")
public class HardwareDebugCommandFactory extends CommandFactory implements IHardwareDebugCommandFactory {

	/**
	 * Lists the arguments of frames 0 to 100 only.
	 */
	@Override
	public ICommand<MIStackListArgumentsInfo> createMIStackListArguments(IMIExecutionDMContext execDmc, boolean showValues) {
		return super.createMIStackListArguments(execDmc,showValues,0,100);		
	}
	
	/**
	 * Lists frames 0 to 100 only.
	 */
	@Override
	public ICommand<MIStackListFramesInfo> createMIStackListFrames(IMIExecutionDMContext execDmc) {
		return super.createMIStackListFrames(execDmc, 0,100);
	}

	/**
	 * Limits the computed stack depth to 100.
	 */
	@Override
	public ICommand<MIStackInfoDepthInfo> createMIStackInfoDepth(IMIExecutionDMContext ctx) {
		// With 100 as the limit, a deeper stack is reported as 100 frames deep.
		return super.createMIStackInfoDepth(ctx, 100);
	}
	

}
