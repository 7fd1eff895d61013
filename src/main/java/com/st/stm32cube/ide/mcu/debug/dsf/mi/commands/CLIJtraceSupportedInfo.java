/*
 * Decides whether raw trace is supported by scanning the console stream records of the query
 * reply, once the result is built. supported becomes true only when a trimmed record starting with
 * "received" has exactly one colon and the part after it is "OK" in quotes. Once true, it stays
 * true for later records.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord;

public class CLIJtraceSupportedInfo extends MIInfo {

	private boolean supported = false;

	public CLIJtraceSupportedInfo(MIOutput record) {
		super(record);
		parse();
	}
	
	public boolean isSupported() {
		return supported;
	}

	protected void parse() {
		if (isDone()) {
			MIOutput out = getMIOutput();

			MIOOBRecord[] oobs = out.getMIOOBRecords();
			for (int i = 0; i < oobs.length; i++) {
				if (oobs[i] instanceof MIConsoleStreamOutput) {
					MIStreamRecord cons = (MIStreamRecord) oobs[i];
					String str = cons.getString();
					if (str != null) {
						str = str.trim();
						if (str.startsWith("received")) { //$NON-NLS-1$
							String[] status = str.split(":"); //$NON-NLS-1$
							if (2 == status.length) {
								// The quotes are part of the comparison, so received: OK without
								// them does not count.
								if (status[1].trim().equals("\"OK\"")) { //$NON-NLS-1$
									supported = true;
								}
							}
						}
					}
				}
			}
		}
	}
}
