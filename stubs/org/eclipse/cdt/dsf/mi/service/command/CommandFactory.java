// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command;

import java.util.function.Function;

import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackInfoDepthInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListArgumentsInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListFramesInfo;

/**
 * A factory for the stack commands of the debugger.
 */
public class CommandFactory {

	public ICommand<MIStackListFramesInfo> createMIStackListFrames(IMIExecutionDMContext execDmc) {
		return command(execDmc, "-stack-list-frames", MIStackListFramesInfo::new); //$NON-NLS-1$
	}

	public ICommand<MIStackListFramesInfo> createMIStackListFrames(IMIExecutionDMContext execDmc, int low, int high) {
		return command(execDmc, "-stack-list-frames", MIStackListFramesInfo::new, Integer.toString(low), Integer.toString(high)); //$NON-NLS-1$
	}

	public ICommand<MIStackListArgumentsInfo> createMIStackListArguments(IMIExecutionDMContext execDmc, boolean showValues) {
		return command(execDmc, "-stack-list-arguments", MIStackListArgumentsInfo::new, showValues ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public ICommand<MIStackListArgumentsInfo> createMIStackListArguments(IMIExecutionDMContext execDmc, boolean showValues, int low, int high) {
		return command(execDmc, "-stack-list-arguments", MIStackListArgumentsInfo::new, showValues ? "1" : "0", Integer.toString(low), Integer.toString(high)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public ICommand<MIStackInfoDepthInfo> createMIStackInfoDepth(IMIExecutionDMContext ctx) {
		return command(ctx, "-stack-info-depth", MIStackInfoDepthInfo::new); //$NON-NLS-1$
	}

	public ICommand<MIStackInfoDepthInfo> createMIStackInfoDepth(IMIExecutionDMContext ctx, int maxDepth) {
		return command(ctx, "-stack-info-depth", MIStackInfoDepthInfo::new, Integer.toString(maxDepth)); //$NON-NLS-1$
	}

	/**
	 * Each stack command here is an anonymous MICommand whose result is the given info constructor
	 * applied to the reply, unlike CDT, whose factory returns its own command classes such as
	 * MIStackListFrames.
	 */
	private static <V extends MIInfo> ICommand<V> command(IMIExecutionDMContext ctx, String operation, Function<MIOutput, V> info, String... parameters) {
		MICommand<V> command = new MICommand<V>(ctx, operation) {
			@Override
			public MIInfo getResult(MIOutput output) {
				return info.apply(output);
			}
		};
		command.setParameters(parameters);
		return command;
	}
}
