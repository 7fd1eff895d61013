package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIInterpreterExecConsole;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * Runs a user command through the GDB console interpreter and wraps the reply as an
 * MIGDBUserCommand result.
 */
public class CLIGDBUserCommand extends MIInterpreterExecConsole<MIGDBUserCommand> {

	public CLIGDBUserCommand(IDMContext ctx, String cmd) {
		super(ctx, cmd);
	}

	/**
	 * Method needed by the system to get the results of the command
	 */
	@Override
	public MIInfo getResult(MIOutput MIresult) {
		// The whole MI output is handed over; no parsing is done here.
		return new MIGDBUserCommand(MIresult);
	}

}
