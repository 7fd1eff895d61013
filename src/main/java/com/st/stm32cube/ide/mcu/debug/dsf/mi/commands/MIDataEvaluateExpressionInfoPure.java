package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * Result of "-data-evaluate-expression" that returns only the address,
 * without the symbol information
 *   example:
 *   	from  0x20000184 <_start>
 *   	to  0x20000184
 */
public class MIDataEvaluateExpressionInfoPure extends MIDataEvaluateExpressionInfo {
	
	public MIDataEvaluateExpressionInfoPure(MIOutput rr) {
		super(rr);
	}

	@Override
	public String getValue() {
		// A null value from the parent is passed through as it is.
		String value_str = super.getValue();
		
		if (value_str == null) {
			return null;
		}
		
		
		// Pattern 1: 0x20000184 <str> "text" -> extract 0x20000184 "text"
		Matcher m1 = Pattern.compile("(0x[0-9a-fA-F]+)\\s+<[a-zA-Z_\\+0-9]+>\\s+(\\\"[^\\\"]*\\\")").matcher(value_str);
		
		// Pattern 2: 0x20000184 <_start> -> extract only 0x20000184
		Matcher m2 = Pattern.compile("(0x[0-9a-fA-F]+)\\s+<[a-zA-Z_\\+0-9]+>").matcher(value_str);
		
		
		// The pattern with a quoted string is checked first, because the address-only pattern
		// would not match that text.
		if (m1.matches()) {
			// Keeps the address and the quoted string text, separated by one space.
			value_str = String.format("%s %s", m1.group(1), m1.group(2));

		} else if (m2.matches()) {
			value_str = m2.group(1);
	
		}
		
		return value_str;
	}
}
