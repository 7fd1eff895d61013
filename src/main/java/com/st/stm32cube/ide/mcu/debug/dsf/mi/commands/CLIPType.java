/*
 * Wraps the GDB ptype command for one symbol, appended after a space, and parses the console reply
 * into a CLIPTypeInfo holding the type text.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class CLIPType extends CLICommand<CLIPTypeInfo> {

	/**
	 * Constructor.
	 * @param ctrlCtx
	 * @param symbol symbol whose type is requested
	 */
	public CLIPType(ICommandControlService.ICommandControlDMContext ctrlCtx, String symbol) {
		super(ctrlCtx, "ptype " + symbol); //$NON-NLS-1$
	}

	@Override
	public CLIPTypeInfo getResult(MIOutput MIresult) {
		return new CLIPTypeInfo(MIresult);
	}

}
