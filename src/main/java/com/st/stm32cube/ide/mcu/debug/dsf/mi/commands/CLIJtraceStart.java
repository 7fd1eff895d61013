/*
 * Sends the raw-trace start packet through GDB's maintenance packet command and parses the reply
 * into a CLIJtraceStartInfo that carries the trace frequency.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class CLIJtraceStart extends CLICommand<CLIJtraceStartInfo> {

	/**
	 * Constructor.
	 */
	public CLIJtraceStart(IDMContext ctrlCtx) {
		super(ctrlCtx, "maintenance packet qSeggerRAWTRACE:start"); //$NON-NLS-1$
	}

	@Override
	public CLIJtraceStartInfo getResult(MIOutput MIresult) {
		return new CLIJtraceStartInfo(MIresult);
	}

}
