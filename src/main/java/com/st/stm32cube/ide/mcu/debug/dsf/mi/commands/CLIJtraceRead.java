/*
 * Asks GDB to send a raw-trace read packet to the target and wraps the reply in a
 * CLIJtraceReadInfo sized by the requested byte count.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class CLIJtraceRead extends CLICommand<CLIJtraceReadInfo> {

	private int numBytes;

	public CLIJtraceRead(IDMContext ctrlCtx, int numBytes) {
		// The count is sent in hexadecimal, so a request for 300 bytes goes out as read:12c.
		super(ctrlCtx, "interpreter-exec console \"maintenance packet qseggerrawtrace:read:" + Integer.toHexString(numBytes) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		this.numBytes = numBytes;
	}

	@Override
	public CLIJtraceReadInfo getResult(MIOutput MIresult) {
		return new CLIJtraceReadInfo(MIresult, numBytes);
	}

}
