/*
 * Parses the reply to the raw-trace stop packet when the result is built, looking through console
 * stream records for a trimmed line starting with "received". Only a reply of the form received:
 * "OK,<hex>" sets stopOk and stores the count. Otherwise stopOk stays false and the count stays 0.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord;

public class CLIJtraceStopInfo extends MIInfo {

	private long numBytes = 0;
	private boolean stopOk = false;

	public CLIJtraceStopInfo(MIOutput record) {
		super(record);
		parse();
	}
	
	public long getNrOfBytes() {
		return numBytes;
	}

	public boolean stopOk() {
		return stopOk;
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
								status[1] = status[1].replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
								// Quotes are removed before splitting on ',', so "OK,1f4" yields
								// OK and 1f4.
								status = status[1].trim().split(","); //$NON-NLS-1$
								if (2 == status.length) {
									if (status[0].trim().equals("OK")) { //$NON-NLS-1$
										// parse the hexadecimal byte count
										try {
											// Unlike the start reply, the count is hexadecimal, so
											// 1f4 becomes 500. A later matching record overwrites
											// an earlier one.
											numBytes = Long.parseLong(status[1].trim(), 16);
											stopOk = true;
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
