package com.brivalor.flipdigitexample;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Does blocking network I/O, so it must run off the main thread, as both poll tasks do.
 */
public class LikeCountFetcher {
	int likeCount;

	// Returns the response body of the given URL as text, or "" on failure.
	public String downloadText(String url) {
		String json = "";
		
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);
		HttpResponse response;
		
		try {
			response = client.execute(request);
			InputStream is = response.getEntity().getContent();

			// Decodes as UTF-8 and rebuilds the text line by line, adding "\n" after every line
			// including the last.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf8"), 9999999);

			StringBuilder sd = new StringBuilder();
			String line;

			while ((line = reader.readLine()) != null) {
				sd.append(line + "\n");
			}
			is.close();
			
			json = sd.toString();

		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return json;
	}

	// Reads like_count of the first entry in the response's "data" array;
	// keeps the previous count when parsing fails.
	public Integer fetchLikeCount(String url)
	{

		
		// On a failed download the empty string makes JSONObject throw, so the previous count is
		// returned.
		String str = downloadText(url);
       try {

		JSONObject answer = new JSONObject(str);
		String data = answer.getString("data");
		JSONArray jAry = new JSONArray(data);
		
		String[] like = new String[jAry.length()];
		for (int i = 0; i < jAry.length(); i++) {
			JSONObject jAryItem = jAry.getJSONObject(i);
			like[i] =jAryItem.getString("like_count");
		}

		// Only the first entry is used. An empty "data" array or a non-numeric value keeps the
		// previous count. Before any successful parse, 0 is returned.
		likeCount = Integer.parseInt(like[0]);


	} catch (JSONException | ArrayIndexOutOfBoundsException | NumberFormatException e) {
		e.printStackTrace();
	}

       return likeCount;
	}
}
