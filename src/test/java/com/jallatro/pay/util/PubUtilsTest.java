/*
 * Checks PubUtils helpers on ordinary input and on null or malformed input.
 */
package com.jallatro.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Test;

public class PubUtilsTest {

	@Test
	public void md5IsLowerHexWithLeadingZeros() {
		// The digest's second byte is 01, so this fails if bytes are printed without their leading
		// zero.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", PubUtils.MD5("abc"));
	}

	@Test
	public void strLen2PadsWithZerosToTheLength() {
		// Pads on the right with '0'; longer input comes back whole, and null counts as empty.
		assertEquals("ab000", PubUtils.strLen2("ab", 5));
		assertEquals("abcdef", PubUtils.strLen2("abcdef", 5));
		assertEquals("000", PubUtils.strLen2(null, 3));
	}

	@Test
	public void urlEncodeUTFTrimsAndEncodesNullAsEmpty() {
		// Trimmed first; the space becomes +, the CJK character its three UTF-8 bytes, and &
		// becomes %26.
		assertEquals("a+b%E4%B8%AD%26", PubUtils.urlEncodeUTF(" a b中& "));
		assertEquals("", PubUtils.urlEncodeUTF(null));
	}

	@Test
	public void string2JSONSplitsAtTheFirstEquals() throws Exception {
		// Pairs split at ';' and then only at the first '=', so memo keeps {a=b}; braces stay in
		// the values.
		JSONObject json = PubUtils.string2JSON("resultStatus={9000};memo={a=b};result={}", ";");
		assertEquals("{9000}", json.getString("resultStatus"));
		assertEquals("{a=b}", json.getString("memo"));
		assertEquals("{}", json.getString("result"));
	}

	@Test
	public void replaceReplacesEveryMatch() {
		assertEquals("x-y-z", PubUtils.replace("x, y, z", ", ", "-"));
		assertEquals("", PubUtils.replace(null, "a", "b"));
	}

	@Test
	public void parsersAnswerNullOrZeroOnBadInput() throws Exception {
		assertEquals(1, PubUtils.parseJson("{\"a\":1}").getInt("a"));
		assertNull(PubUtils.parseJson("not json"));
		assertNull(PubUtils.parseJson(null));
		assertEquals(12, PubUtils.parseInt("12"));
		assertEquals(0, PubUtils.parseInt("x"));
		assertEquals(0, PubUtils.parseInt(null));
	}

	@Test
	public void convertStreamToStringJoinsTheLines() {
		// Line breaks are dropped, so the lines run together.
		assertEquals("ab", PubUtils.convertStreamToString(new ByteArrayInputStream("a\nb\n".getBytes())));
	}
}
