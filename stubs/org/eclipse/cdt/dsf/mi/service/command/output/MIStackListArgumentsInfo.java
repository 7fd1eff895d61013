// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command.output;

public class MIStackListArgumentsInfo extends MIInfo {

	public MIStackListArgumentsInfo(MIOutput output) {
		super(output);
	}
}
