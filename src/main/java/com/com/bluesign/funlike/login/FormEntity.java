/*
 * HTTP entity whose body is rebuilt from the field list on every call to getContentLength,
 * getContent or writeTo.
 */
package com.com.bluesign.funlike.login;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicNameValuePair;

/** The body LoginTask posts: url-encoded form fields in UTF-8, in the order they were added. */
class FormEntity extends AbstractHttpEntity {
	private final List<NameValuePair> fields = new ArrayList<NameValuePair>();

	FormEntity() {
		setContentType(URLEncodedUtils.CONTENT_TYPE + "; charset=UTF-8");
	}

	void add(String name, String value) {
		fields.add(new BasicNameValuePair(name, value));
	}

	/**
	 * Encoding anew each time keeps length and content matching the current fields; adding a field
	 * between getContentLength and writeTo would make them disagree. Spaces become '+' and
	 * reserved characters percent escapes, so a=1 and b=x y give a=1&b=x+y.
	 */
	private byte[] body() {
		try {
			return URLEncodedUtils.format(fields, "UTF-8").getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available on the JVM, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		return body().length;
	}

	@Override
	public InputStream getContent() {
		return new ByteArrayInputStream(body());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		out.write(body());
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
