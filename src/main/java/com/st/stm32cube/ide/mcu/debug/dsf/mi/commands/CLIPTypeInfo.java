/*
 * Collects the type text GDB prints for ptype by joining every non-null console stream record,
 * trimmed, with no separator between records. A line starting with "type" loses everything up to
 * its first '=', so "type = struct {" becomes " struct {". The joined text is trimmed once more at
 * the end.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord;

public class CLIPTypeInfo extends MIInfo {

	public CLIPTypeInfo(MIOutput out) {
		super(out);
		parse();
	}

	private String type = null;	
	
	public String getType() {
		return type;
	}

	protected void parse() {
		StringBuffer buffer = new StringBuffer();
		
		if (isDone()) {
			MIOutput output = getMIOutput();
			MIOOBRecord[] OOBRecords = output.getMIOOBRecords();
			for (MIOOBRecord rec : OOBRecords) {
				if (rec instanceof MIConsoleStreamOutput) {
					String str = ((MIStreamRecord) rec).getString();
					if (str != null) {
						str = str.trim();
						if (str.startsWith("type")) { //$NON-NLS-1$
							int equal = str.indexOf('=');
							if (equal >= 0) {
								str = str.substring(equal + 1);
							}
						}
						buffer.append(str);
					}
				}
			}
		}
		
		// Runs even when the command did not finish, so after construction getType returns an
		// empty string rather than null.
		type = buffer.toString().trim();
	}

}
