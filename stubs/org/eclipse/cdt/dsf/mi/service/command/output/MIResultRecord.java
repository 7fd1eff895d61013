// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

import java.util.Map;

/**
 * The result record of a GDB reply: its class and its top-level string results, decoded.
 */
public class MIResultRecord {

	private final String resultClass;
	private final Map<String, String> results;

	public MIResultRecord(String resultClass, Map<String, String> results) {
		this.resultClass = resultClass;
		this.results = results;
	}

	public String getResultClass() {
		return resultClass;
	}

	public String getResult(String name) {
		return results.get(name);
	}
}
