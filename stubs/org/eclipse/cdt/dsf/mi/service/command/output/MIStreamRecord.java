// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * A stream record of a GDB reply, holding its decoded C string.
 */
public abstract class MIStreamRecord extends MIOOBRecord {

	private final String cstring;

	protected MIStreamRecord(String cstring) {
		this.cstring = cstring;
	}

	public String getString() {
		return cstring;
	}

	public String getCString() {
		return cstring;
	}
}
