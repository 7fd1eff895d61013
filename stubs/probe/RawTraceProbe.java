// Stand-in for GDB attached to a debug probe that captures raw trace: no such probe or its GDB
// server is here. It answers the qSeggerRAWTRACE maintenance packets in the form GDB prints them,
// from a file of trace bytes; see README.md.
package probe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Arguments: a file of trace bytes and the trace frequency in Hz.
 */
public class RawTraceProbe {

	private static final Pattern REQUEST = Pattern.compile("(interpreter-exec console \"maintenance packet (.*)\")|maintenance packet (.*)"); //$NON-NLS-1$

	private final byte[] trace;
	private final String traceFreq;
	private ByteBuffer captured = ByteBuffer.allocate(0);

	private RawTraceProbe(byte[] trace, String traceFreq) {
		this.trace = trace;
		this.traceFreq = traceFreq;
	}

	public static void main(String[] args) throws IOException {
		RawTraceProbe probe = new RawTraceProbe(Files.readAllBytes(Path.of(args[0])), args[1]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("(gdb) "); //$NON-NLS-1$
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			Matcher m = REQUEST.matcher(line.trim());
			if (m.matches()) {
				// The console form echoes on the console stream, the interpreter-exec form on
				// the target stream.
				String stream = m.group(1) != null ? "@" : "~"; //$NON-NLS-1$ //$NON-NLS-2$
				String packet = m.group(1) != null ? m.group(2) : m.group(3);
				System.out.println(stream + toCString("sending: \"" + packet + "\"\n")); //$NON-NLS-1$ //$NON-NLS-2$
				System.out.println(stream + toCString("received: \"" + probe.reply(packet.toLowerCase()) + "\"\n")); //$NON-NLS-1$ //$NON-NLS-2$
				System.out.println("^done"); //$NON-NLS-1$
			} else {
				// Every other line gets this error here, MI commands and -gdb-exit included, where
				// GDB would run them. Only the end of input stops the loop.
				System.out.println("^error,msg=" + toCString("Undefined command: \"" + line + "\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			System.out.println("(gdb) "); //$NON-NLS-1$
		}
	}

	/**
	 * @return the probe's reply to a packet, in lower case
	 */
	private String reply(String packet) {
		if (packet.equals("qseggerrawtrace:supported")) { //$NON-NLS-1$
			return "OK"; //$NON-NLS-1$
		} else if (packet.equals("qseggerrawtrace:start")) { //$NON-NLS-1$
			captured = ByteBuffer.wrap(trace);
			return "OK," + traceFreq; //$NON-NLS-1$
		} else if (packet.equals("qseggerrawtrace:stop")) { //$NON-NLS-1$
			return "OK," + Integer.toHexString(captured.remaining()); //$NON-NLS-1$
		} else if (packet.matches("qseggerrawtrace:read:[0-9a-f]{1,7}")) { //$NON-NLS-1$
			byte[] bytes = new byte[Math.min(Integer.parseInt(packet.substring(21), 16), captured.remaining())];
			captured.get(bytes);
			return HexFormat.of().formatHex(bytes);
		}
		return ""; //$NON-NLS-1$
	}

	private static String toCString(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"'; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
