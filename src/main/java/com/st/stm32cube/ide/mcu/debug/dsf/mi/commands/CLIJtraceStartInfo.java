/*
 * Parses the reply to the raw-trace start packet when the result is built, scanning console stream
 * records for a trimmed line starting with "received". A reply of the form received:
 * "OK,<decimal>" sets startOk and stores the number as the trace frequency. Anything else leaves
 * startOk false and the frequency 0.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord;

public class CLIJtraceStartInfo extends MIInfo {

	private long traceFreq = 0;
	private boolean startOk = false;

	public CLIJtraceStartInfo(MIOutput record) {
		super(record);
		parse();
	}
	
	public long getTraceFreq() {
		return traceFreq;
	}
	
	public boolean startOk() {
		return startOk;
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
							// Splitting on ':' must give exactly two parts, so a reply with any
							// further colon is skipped.
							String[] status = str.split(":"); //$NON-NLS-1$
							if (2 == status.length) {
								status[1] = status[1].replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
								status = status[1].trim().split(","); //$NON-NLS-1$
								if (2 == status.length) {
									if (status[0].trim().equals("OK")) { //$NON-NLS-1$
										// parse the frequency string
										try {
											// The value is decimal: received: "OK,4000000" gives
											// 4000000. A malformed number is swallowed and leaves
											// startOk false.
											traceFreq = Long.parseLong(status[1].trim());
											startOk = true;
										} catch (NumberFormatException e) {
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
