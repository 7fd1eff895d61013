// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * The reply of GDB to one command: its out-of-band records and its result record.
 */
public class MIOutput {

	private final MIResultRecord rr;
	private final MIOOBRecord[] oobs;

	public MIOutput(MIResultRecord rr, MIOOBRecord[] oobs) {
		this.rr = rr;
		this.oobs = oobs;
	}

	public MIResultRecord getMIResultRecord() {
		return rr;
	}

	public MIOOBRecord[] getMIOOBRecords() {
		return oobs;
	}
}
