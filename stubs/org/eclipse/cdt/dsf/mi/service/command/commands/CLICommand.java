// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

/**
 * A GDB console command, written to GDB as given.
 */
public abstract class CLICommand<V extends MIInfo> extends MICommand<V> {

	public CLICommand(IDMContext ctx, String operation) {
		super(ctx, operation);
	}
}
