// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * The result of a command, read from the reply of GDB.
 */
public class MIInfo {

	private final MIOutput miOutput;

	public MIInfo(MIOutput record) {
		miOutput = record;
	}

	public MIOutput getMIOutput() {
		return miOutput;
	}

	/**
	 * @return true only for a ^done result record
	 */
	public boolean isDone() {
		MIResultRecord rr = miOutput.getMIResultRecord();
		return rr != null && "done".equals(rr.getResultClass()); //$NON-NLS-1$
	}
}
