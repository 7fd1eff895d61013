/*
 * Asks the target whether it supports raw trace, using the maintenance packet command;
 * CLIJtraceSupportedInfo turns the reply into a yes or no.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class CLIJtraceSupported extends CLICommand<CLIJtraceSupportedInfo> {

	/**
	 * Constructor.
	 */
	public CLIJtraceSupported(IDMContext ctrlCtx) {
		super(ctrlCtx, "maintenance packet qSeggerRAWTRACE:supported"); //$NON-NLS-1$
	}

	@Override
	public CLIJtraceSupportedInfo getResult(MIOutput MIresult) {
		return new CLIJtraceSupportedInfo(MIresult);
	}

}
