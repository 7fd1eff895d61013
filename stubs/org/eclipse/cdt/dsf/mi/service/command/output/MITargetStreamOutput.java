// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * A target (@) stream record.
 */
public class MITargetStreamOutput extends MIStreamRecord {

	public MITargetStreamOutput(String cstring) {
		super(cstring);
	}
}
