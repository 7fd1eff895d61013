// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

/**
 * -interpreter-exec console "CMD": runs a console command.
 */
public abstract class MIInterpreterExecConsole<V extends MIInfo> extends MICommand<V> {

	public MIInterpreterExecConsole(IDMContext ctx, String cmd) {
		super(ctx, "-interpreter-exec console " + toCString(cmd)); //$NON-NLS-1$
	}
}
