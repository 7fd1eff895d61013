/*
 * Sends the raw-trace stop packet through GDB's maintenance packet command and returns a
 * CLIJtraceStopInfo holding the byte count reported in the reply.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class CLIJtraceStop extends CLICommand<CLIJtraceStopInfo> {

	/**
	 * Constructor.
	 */
	public CLIJtraceStop(IDMContext ctrlCtx) {
		super(ctrlCtx, "maintenance packet qSeggerRAWTRACE:stop"); //$NON-NLS-1$
	}

	@Override
	public CLIJtraceStopInfo getResult(MIOutput MIresult) {
		return new CLIJtraceStopInfo(MIresult);
	}

}
