package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointsTargetDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService.ICommandControlDMContext;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.MIParser;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

/**
 * Plays the debugger's part: starts the program that the arguments name (GDB, or the trace probe
 * stand-in), then for each request read from standard input creates the command, sends it to the
 * program and prints what its result reports.
 */
public class HardwareDebugExample {

	private static final String USAGE = "usage: eval EXPR | ptype SYMBOL | watch r|w|rw EXPR | user COMMAND | frames | args | depth" //$NON-NLS-1$
			+ " | trace-supported | trace-start | trace-stop | trace-read N"; //$NON-NLS-1$

	private static class Context implements ICommandControlDMContext, IBreakpointsTargetDMContext, IMIExecutionDMContext {
	}

	private static BufferedReader fromProgram;
	private static PrintStream toProgram;

	public static void main(String[] args) throws IOException, InterruptedException {
		// Only standard output is parsed. Standard error goes straight to the console instead of
		// to a pipe that nobody reads.
		Process program = new ProcessBuilder(args).redirectError(Redirect.INHERIT).start();
		fromProgram = new BufferedReader(new InputStreamReader(program.getInputStream()));
		// Auto-flush sends each line at once. Otherwise send would wait for a reply to a command
		// that is still buffered.
		toProgram = new PrintStream(program.getOutputStream(), true);
		// Drops the start-up output, which would otherwise land in the first command's reply.
		readUpTo("(gdb)", new ArrayList<>()); //$NON-NLS-1$
		Context ctx = new Context();
		HardwareDebugCommandFactory_6_8 factory = new HardwareDebugCommandFactory_6_8();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String request = in.readLine(); request != null; request = in.readLine()) {
			// Splits into the request word and the rest, kept whole, so an expression may hold
			// spaces. A blank line falls through to the usage.
			String[] words = request.trim().split("\\s+", 2); //$NON-NLS-1$
			String arg = words.length > 1 ? words[1] : ""; //$NON-NLS-1$
			try {
				switch (words[0]) {
				case "eval" -> System.out.println(send(factory.createMIDataEvaluateExpressionPure(ctx, arg)).getValue()); //$NON-NLS-1$
				case "ptype" -> System.out.println(send(factory.createCLIPType(ctx, arg)).getType()); //$NON-NLS-1$
				case "watch" -> { //$NON-NLS-1$
					String[] access = arg.split("\\s+", 2); //$NON-NLS-1$
					// The first word sets the access: r, w or rw. A missing expression throws
					// here, and the usage is printed.
					send(factory.createMIBreakWatch(ctx, access[0].contains("r"), access[0].contains("w"), access[1])); //$NON-NLS-1$ //$NON-NLS-2$
				}
				case "user" -> System.out.println("isOK " + send(factory.createCLIGDBUserCommand(ctx, arg)).isOK()); //$NON-NLS-1$ //$NON-NLS-2$
				case "frames" -> send(factory.createMIStackListFrames(ctx)); //$NON-NLS-1$
				case "args" -> send(factory.createMIStackListArguments(ctx, true)); //$NON-NLS-1$
				case "depth" -> send(factory.createMIStackInfoDepth(ctx)); //$NON-NLS-1$
				case "trace-supported" -> System.out.println("isSupported " + send(factory.createCLIJtraceSupported(ctx)).isSupported()); //$NON-NLS-1$ //$NON-NLS-2$
				case "trace-start" -> { //$NON-NLS-1$
					CLIJtraceStartInfo info = send(factory.createCLIJtraceStart(ctx));
					System.out.println("startOk " + info.startOk() + ", frequency " + info.getTraceFreq()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				case "trace-stop" -> { //$NON-NLS-1$
					CLIJtraceStopInfo info = send(factory.createCLIJtraceStop(ctx));
					System.out.println("stopOk " + info.stopOk() + ", bytes " + info.getNrOfBytes()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				case "trace-read" -> { //$NON-NLS-1$
					// N is decimal here. The factory writes it in hex, so 16 becomes read:10.
					CLIJtraceReadInfo info = send(factory.createCLIJtraceRead(ctx, Integer.parseInt(arg)));
					System.out.println("readOk " + info.readOk() + ", bytes " + HexFormat.ofDelimiter(" ").formatHex(info.getByteBuffer())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				default -> System.out.println(USAGE);
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println(USAGE);
			}
		}
		// Asks GDB to exit, then closes its input, so a program that ignores the request still
		// ends before waitFor returns.
		toProgram.println("-gdb-exit"); //$NON-NLS-1$
		toProgram.close();
		program.waitFor();
	}

	/**
	 * Writes the command to the program, reads the reply up to its result record (on to the stop
	 * record after ^running) and hands it to the command for its result.
	 */
	@SuppressWarnings("unchecked")
	private static <V extends MIInfo> V send(ICommand<V> command) throws IOException {
		MICommand<?> miCommand = (MICommand<?>) command;
		String line = miCommand.constructCommand();
		System.out.println("sent: " + line); //$NON-NLS-1$
		toProgram.println(line);
		List<String> reply = new ArrayList<>();
		// Stream records before the result record stay in the reply. The prompt printed after it
		// is read into the next reply, where the parser drops it.
		String resultRecord = readUpTo("^", reply); //$NON-NLS-1$
		// After ^running, the command ends at the stop record. Reading on keeps that record out of
		// the next reply.
		if (resultRecord.startsWith("^running")) { //$NON-NLS-1$
			readUpTo("*stopped", reply); //$NON-NLS-1$
		}
		System.out.println("result: " + resultRecord); //$NON-NLS-1$
		return (V) miCommand.getResult(MIParser.parse(reply));
	}

	/**
	 * Reads the program's lines into the list up to the first that starts with the prefix.
	 * @return that line
	 */
	private static String readUpTo(String prefix, List<String> lines) throws IOException {
		for (String line = fromProgram.readLine(); line != null; line = fromProgram.readLine()) {
			lines.add(line);
			if (line.startsWith(prefix)) {
				return line;
			}
		}
		throw new EOFException("the program ended"); //$NON-NLS-1$
	}
}
