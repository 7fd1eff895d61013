/*
 * Wraps the result of a user-issued GDB command by joining its console stream output and marking
 * the command failed when that text contains "error".
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class MIGDBUserCommand extends MIInfo {

	private boolean fisOK;
	private String fFullOutput;


	public MIGDBUserCommand(MIOutput record) {
		super(record);
		// Parsing runs during construction, so both fields are set before isOK is called.
		parse();
	}

	protected void parse() {
		MIOutput out = getMIOutput();
		MIOOBRecord[] records = out.getMIOOBRecords();

		StringBuilder builder = new StringBuilder();
		for(MIOOBRecord rec : records) {
			if(rec instanceof MIConsoleStreamOutput) {
				MIConsoleStreamOutput o = (MIConsoleStreamOutput)rec;
				builder.append(o.getString());
			}
		}
		fFullOutput = builder.toString();

		// The match is case-sensitive, so "Error" counts as OK, and no console records gives empty
		// text, which also counts as OK.
		if (fFullOutput.contains("error")) {
			fisOK = false;
		} else {
			fisOK = true;
		}
	}


	public Boolean isOK() {
		return fisOK;
	}
}
