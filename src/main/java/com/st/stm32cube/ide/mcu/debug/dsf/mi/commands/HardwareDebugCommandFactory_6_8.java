/*
 * Applies the same stack limits as HardwareDebugCommandFactory, but on the CommandFactory_6_8
 * base: frame and argument listings cover frames 0 to 100, and the depth query stops at 100. It
 * also builds CLIGDBUserCommand, which runs a given command through interpreter-exec console and
 * returns the reply as MIGDBUserCommand. The other extended commands come from the default methods
 * of IHardwareDebugCommandFactory.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.gdb.service.command.CommandFactory_6_8;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackInfoDepthInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListArgumentsInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListFramesInfo;

/**
 * A factory for creating extended <code>MICommand</code> objects.
 */
@SuppressWarnings("restriction")
public class HardwareDebugCommandFactory_6_8 extends CommandFactory_6_8 implements IHardwareDebugCommandFactory {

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
		return super.createMIStackInfoDepth(ctx, 100);
	}

	public ICommand<MIGDBUserCommand> createCLIGDBUserCommand(ICommandControlService.ICommandControlDMContext contextControlDMContext,
			String cmd) {
		// The cmd string is passed unchanged as the console command to run.
		return new CLIGDBUserCommand(contextControlDMContext, cmd);
	}
	
}
