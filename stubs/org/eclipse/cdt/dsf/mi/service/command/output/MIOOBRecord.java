// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * An out-of-band record of a GDB reply.
 */
public abstract class MIOOBRecord {
}
