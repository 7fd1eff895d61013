// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.gdb.service.command;

import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;

/**
 * The command factory for GDB 6.8 and later.
 */
public class CommandFactory_6_8 extends CommandFactory {
}
