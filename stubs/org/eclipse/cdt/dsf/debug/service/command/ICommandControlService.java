// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public interface ICommandControlService {
	interface ICommandControlDMContext extends IDMContext {
	}
}
