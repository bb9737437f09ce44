package com.zalviro.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class WebCall {

	// get this method is used for service hit to downlaod data from server...
	public String WebServiceCall(String URLs,int timeout) {
		String responsedata = null;

		try {
			/**
			 * creating object of URL class and passing a string which is a service
			 * url and url parameters
			 */
			URL url = new URL(URLs);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			responsedata = getStringFromInputStream(con.getInputStream());
		} catch (UnknownHostException unknhstex) {
			unknhstex.printStackTrace();
			responsedata = null;
		} catch (NullPointerException nullex) {
			nullex.printStackTrace();
			responsedata = null;
		} catch (MalformedURLException malformurlex) {
			// response stays null
		} catch (SocketTimeoutException sockettimeoutex) {
			// response stays null
		} catch (IOException ioex) {
			// response stays null
		} catch (Exception e) {
			responsedata = null;
			e.printStackTrace();
		}
		return responsedata;
	}

	private static String getStringFromInputStream(InputStream is) {

		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			// Bytes are decoded with the platform default charset.
			br = new BufferedReader(new InputStreamReader(is));
			// readLine drops line terminators, so the lines are joined with no separator between
			// them.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
			// A body cut off midway is no response.
			return null;
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
}
