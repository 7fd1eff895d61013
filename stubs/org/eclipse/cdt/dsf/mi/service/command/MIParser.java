// Stand-in for the Eclipse CDT debugger (DSF) type of this name; see README.md.
package org.eclipse.cdt.dsf.mi.service.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MITargetStreamOutput;

/**
 * Reads the lines that GDB prints for one command into an MIOutput: console (~) and target (@)
 * stream records, and the result record with its top-level string results. Other lines are
 * dropped.
 */
public class MIParser {

	public static MIOutput parse(List<String> lines) {
		List<MIOOBRecord> oobs = new ArrayList<>();
		MIResultRecord rr = null;
		for (String line : lines) {
			line = line.replaceFirst("^\\d+", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (line.startsWith("~")) { //$NON-NLS-1$
				oobs.add(new MIConsoleStreamOutput(decode(line.substring(1))));
			} else if (line.startsWith("@")) { //$NON-NLS-1$
				oobs.add(new MITargetStreamOutput(decode(line.substring(1))));
			} else if (line.startsWith("^")) { //$NON-NLS-1$
				rr = parseResultRecord(line);
			}
		}
		return new MIOutput(rr, oobs.toArray(new MIOOBRecord[0]));
	}

	private static MIResultRecord parseResultRecord(String line) {
		int i = line.indexOf(',');
		if (i < 0) {
			i = line.length();
		}
		String resultClass = line.substring(1, i);
		Map<String, String> results = new HashMap<>();
		while (i < line.length()) {
			int equal = line.indexOf('=', i);
			String name = line.substring(i + 1, equal);
			int start = equal + 1;
			int depth = 0;
			boolean quoted = false;
			for (i = start; i < line.length() && (quoted || depth > 0 || line.charAt(i) != ','); i++) {
				char c = line.charAt(i);
				if (quoted && c == '\\') {
					i++;
				} else if (c == '"') {
					quoted = !quoted;
				} else if (!quoted && (c == '{' || c == '[')) {
					depth++;
				} else if (!quoted && (c == '}' || c == ']')) {
					depth--;
				}
			}
			// Tuple and list results are dropped here, unlike CDT's parser, which keeps them as
			// values.
			if (line.charAt(start) == '"') {
				results.put(name, decode(line.substring(start, i)));
			}
		}
		return new MIResultRecord(resultClass, results);
	}

	/**
	 * @return the text of a quoted C string, its escapes decoded
	 */
	private static String decode(String cstring) {
		StringBuilder text = new StringBuilder();
		for (int i = 1; i < cstring.length() - 1; i++) {
			char c = cstring.charAt(i);
			if (c == '\\') {
				c = cstring.charAt(++i);
				c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
			}
			text.append(c);
		}
		return text.toString();
	}
}
