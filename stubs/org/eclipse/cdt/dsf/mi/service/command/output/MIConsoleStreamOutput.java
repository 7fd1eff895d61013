// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * A console (~) stream record.
 */
public class MIConsoleStreamOutput extends MIStreamRecord {

	public MIConsoleStreamOutput(String cstring) {
		super(cstring);
	}
}
