// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.datamodel;

public interface IDMContext {
}
