// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * The result of -data-evaluate-expression.
 */
public class MIDataEvaluateExpressionInfo extends MIInfo {

	public MIDataEvaluateExpressionInfo(MIOutput record) {
		super(record);
	}

	/**
	 * @return the decoded value result, or null when there is none
	 */
	public String getValue() {
		MIResultRecord rr = getMIOutput().getMIResultRecord();
		return rr == null ? null : rr.getResult("value"); //$NON-NLS-1$
	}
}
