// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public interface IMIExecutionDMContext extends IDMContext {
}
