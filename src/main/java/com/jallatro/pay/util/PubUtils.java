/*
 * Static helpers shared by the payment code: MD5 signing, reading a stream into a string,
 * telephony queries (carrier code, device id, SIM readiness), zero padding, key=value and JSON
 * parsing, URL encoding and literal substring replacement. The methods keep no state and mostly
 * swallow exceptions, returning a fallback value ("", 0, null or a partial result) instead of
 * throwing.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

import org.json.JSONObject;

public class PubUtils {
	
	/**
	 * MD5
	 */
	public static String MD5(String str) 
	{ 
		MessageDigest md5 = null; 
		try 
		{ 
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) { 
			e.printStackTrace(); 
			
			return ""; 
		} 
		
		// Each char is cast straight to a byte, so only its low 8 bits are hashed; this matches
		// the UTF-8 bytes only for ASCII input.
		char[] charArray = str.toCharArray(); 
		byte[] byteArray = new byte[charArray.length]; 
		
		for (int i = 0; i < charArray.length; i++) 
			byteArray[i] = (byte) charArray[i]; 
		
		byte[] md5Bytes = md5.digest(byteArray); 
		 
		StringBuffer hexValue = new StringBuffer(); 
		
		for (int i = 0; i < md5Bytes.length; i++) 
		{ 
			// Masking with 0xff turns the signed byte into 0..255, and the "0" prefix keeps two
			// digits per byte (0x0a becomes "0a"), giving 32 hex chars.
			int val = md5Bytes[i] & 0xff; 
			
			if (val < 16) 
			{ 
				hexValue.append("0"); 
			} 
			hexValue.append(Integer.toHexString(val)); 
		} 
		return hexValue.toString(); 
	} 
	
	
	/**
	 * inputstream转string型
	 */
	public static String convertStreamToString(InputStream is) { 
		// readLine strips line terminators and none are re-added, so "a\nb" comes back as "ab";
		// the reader uses the platform default charset. On an IOException the text read so far is
		// returned, and the stream is always closed.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is)); 
		StringBuilder sb = new StringBuilder(); 
			String line = null; 
		try { 
			while ((line = reader.readLine()) != null) { 
				sb.append(line); 
			} 
		} catch (IOException e) { 
			e.printStackTrace(); 
		} finally { 
			try { 
				is.close(); 
			} catch (IOException e) { 
				e.printStackTrace(); 
			} 
		} return sb.toString(); 
	} 
	
	
	/**
	 * IMSI
	 */
	public static int getIMSI(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		
		if (operator == null) return 0;
		// The first group matches by substring with indexOf while the other codes must equal the
		// operator string exactly; anything else, or a null operator, yields 0.
		if (operator.indexOf("46000") >= 0 ||
			operator.indexOf("46002") >= 0 ||
			operator.indexOf("46007") >= 0
			) {//china mobile
			return 1;
			
		} else if (operator.equals("46001")) {//联通
			return 2;
			
		} else if (operator.equals("46003")) {//电信
			return 3;
			
		} else {
			return 0; //未知
		}
	}
	public static String getImei(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telManager.getDeviceId();
	}
	
	/**
	 * 返回Android的SDK版本号
	 */
	public static int getVersionSDK(){
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * sim卡是否ready
	 */
	public static boolean simCardReady(Context mContext) {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = tm.getSimState();
		// Only SIM_STATE_READY yields true; every other state, including locked states, falls
		// through to false.
		switch (simState) {
			case TelephonyManager.SIM_STATE_ABSENT: // 没有sim卡
				return false;
			case TelephonyManager.SIM_STATE_UNKNOWN:
				return false;
			case TelephonyManager.SIM_STATE_READY: // sim卡ready
				return true;
		}
		
		return false;
	}
	
	// string 为空返回""
	public static String strLen2(String str, int len) {
		// Pads on the right and never shortens: ("ab", 5) gives "ab000", and a null input is
		// treated as empty, so it yields len zeros.
		if (str == null) str = "";
		int d = len - str.length();
		for (int i = 0; i < d; ++i) {
			str += "0";
		}
		
		return str;
	}
	
	public static JSONObject string2JSON(String str,String split) {
		JSONObject object = new JSONObject();
		try {
			// split is a regular expression, so separators such as "|" must be escaped by the
			// caller.
			String[] arrStr = str.split(split);
			for (int i = 0; i < arrStr.length; i++) {
				String[] ss = arrStr[i].split("=");
				// The value is everything after the first '=', so "a=1&b=x=y" split on "&" gives
				// a="1" and b="x=y". A part without '=' throws here, and the object parsed up to
				// that point is returned.
				object.put(ss[0], arrStr[i].substring(ss[0].length() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	} 
	
	public static String urlEncodeUTF(String str){
		String urlEncode;
		
		if (str == null)
			urlEncode = "";
		else
			urlEncode = str;
		
		try {
			// Form-style encoding after trimming, so inner spaces become '+'; null encodes as "".
			urlEncode = URLEncoder.encode(urlEncode.trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return urlEncode;
	}
	
	public static String replace(String source, String from, String to) {
		if (source == null)
			return "";
		StringBuffer bf = new StringBuffer("");
		int length = source.length();
		int start = 0;
		int index = source.indexOf(from, 0);
		// Copies the text between matches and appends 'to' for each one, so replace("a-b-c", "-",
		// "+") gives "a+b+c"; when the last match ends the string, nothing is appended after it.
		while (index >= 0 && start < length) {
			bf.append(source.substring(start, index) + to);
			start = index + from.length();
			index = source.indexOf(from, start);
		}
		if (start < length) {
			bf.append(source.substring(start, length));
		}
		return bf.toString();
	}
	
	/**
	 * JSON
	 */
	public static JSONObject parseJson(String str){
		// Returns null both for null input and for text that is not a valid JSON object.
		JSONObject obj = null;
		try {
			if (str != null) {
				obj = new JSONObject(str);
			}
		} catch (Exception e) {
		}
		return obj;
	}
	
	/**
	 * parse string to int.
	 */
	public static int parseInt(String str) {
        // Null or non-numeric input yields 0, so 0 cannot be told apart from a parse failure.
        int i = 0;
        try {
            if (str != null) {
                i = Integer.parseInt(str);
            }
        } catch (Exception e) {
        }
        return i;
    }
}
