/*
 * Runs the login as an AsyncTask. onPreExecute checks connectivity and validates the typed account
 * and serial on the UI thread, leaving a status code. doInBackground posts the credentials and
 * device MAC to the API URL, stores the reply body in the activity, then SAX-parses it into
 * DataRows. onPostExecute saves remembered input and either opens SampleActivity or shows a toast
 * for the status. All three steps share the status field and the activity's fields, so they must
 * run in the order AsyncTask calls them.
 */
package com.com.bluesign.funlike.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bluesign.funlike.R;
import com.c.storage.Log2;
import com.com.bliesign.funlike.feed.DataRow;
import com.com.bliesign.funlike.feed.DataRowHandler;
import com.brivalor.flipdigitexample.SampleActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class LoginTask extends AsyncTask<Void, Void, Integer>
{
  /**
   * The screen whose input fields are read and whose last* fields receive the parsed server reply.
   */
  final LoginActivity activity;
  
  public LoginTask(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  //users account, password, number
  String account, password, serialNumber;
  //results flag
  int status = 1;
  //connect to server, transmit user's account & password to server
  protected Integer login(Void... params) {
    // The request is only made while status is still 1, so an earlier validation or connectivity
    // code skips straight to the return.
    if(status == 1)
    {
      WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = wifi.getConnectionInfo();
      String mac;
      // Without a MAC address the literal text "null" is sent, so the MAC parameter is always
      // present.
      if (info.getMacAddress()!=null)
          mac = info.getMacAddress();
      else
          mac = "null";
      
      //http request
      HttpClient client = new DefaultHttpClient();
      //connect timeout
      HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
      //receive timeout
      HttpConnectionParams.setSoTimeout(client.getParams(), 5000);
      //post
      HttpPost post = new HttpPost(activity.getResources().getString(R.string.API_URL));
            
      //parameters
      FormEntity params2 = new FormEntity();
      params2.add("acc", account);
      params2.add("pwd", password);
      params2.add("serialNUM", serialNumber);
      params2.add("MAC", mac);
      post.setEntity(params2);
           
      HttpResponse httpResponse;
      
      try
      {
        // Any response is read as text and parsed, whatever its status line says; the status line
        // is only logged.
        httpResponse = client.execute(post);
        if(httpResponse != null)
        {
          Log.i("Alex", "response " + httpResponse.getStatusLine().toString());
          // The reply body is kept on the activity because the parsing step below reads it from
          // there rather than from the response.
          activity.lastAccount = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
          Log2.print(activity.lastAccount);
        }
      }
      catch (ClientProtocolException e)
      {
        status = 3;
        e.printStackTrace();
      }
      catch (IOException e)
      {
        status = 3;
        e.printStackTrace();
      }
      finally
      {
        // Runs after success and after either exception, so the client's connections are always
        // released.
        client.getConnectionManager().shutdown();
      }
         
    }
    // Network failures (3) and the codes set in onPreExecute (2, 4, 7) skip parsing.
    if (status != 3)	//no connectivity problem
    {
      if (status == 1)
      {
        SAXParserFactory spf = null;
        SAXParser sp = null;
        XMLReader xr = null;
        DataRowHandler rh = null;
        BufferedReader br = null;
        
        try
        {
          br = new BufferedReader(new StringReader(activity.lastAccount));
          InputSource is = new InputSource(br);
          spf = SAXParserFactory.newInstance();
          spf.setNamespaceAware(true);
          sp= spf.newSAXParser();
          xr = sp.getXMLReader();
          rh = new DataRowHandler();
          xr.setContentHandler(rh);
          //external entities of the response are never resolved
          xr.setEntityResolver(new EntityResolver()
          {
            @Override
            public InputSource resolveEntity(String publicId, String systemId)
            {
              // Every external entity reference is given empty input, so parsing never opens
              // another source.
              return new InputSource(new StringReader(""));
            }
          });
          xr.parse(is); 
          activity.accounts = rh.rows;

          if (activity.accounts != null)
          {
            // Each non-null row overwrites the same activity fields, so with two rows the second
            // row's values are what showResult sees.
            for (DataRow aRow : activity.accounts)
            {
              if (aRow != null)
              {
                activity.lastDensity = aRow.getStatus();
                activity.lastName = aRow.getFanLink();
                activity.lastPassword = aRow.getExpiryDate();
                activity.lastNumber = aRow.getCallDate();
                activity.lastFanName = aRow.getMessage();
                activity.lastFanPage = aRow.getQshopLink();
              }
              else
              {
                Log.e("Robin", "Jobs value null");
              }
              Log.d("robin", activity.lastFanPage);
            }
          }
          
        }
        catch (ParserConfigurationException e)
        {
          status = 5;
          e.printStackTrace();
        }
        catch (SAXException e)
        {
          status = 5;
          e.printStackTrace();
        }
        catch (IOException e)
        {
          status = 5;
          e.printStackTrace();
        }
      }
      
     
    }    
    return status;	
  }

  /**
   * Runs on the UI thread with the code returned by login, so the flag can be 1, 2, 3, 4, 5 or 7.
   */
  protected void showResult(Integer flag)
  {
    //progress bar
    activity.setProgressBarIndeterminateVisibility(false);
    activity.progressDialog.dismiss(); 
    
    //check flag login sussess
    if(flag == 1)
    {
      //login
      if(activity.autoLoginCheckBox.isChecked())
      {
        activity.loginPrefs = activity.getSharedPreferences("LoginInfo",activity.MODE_PRIVATE);
        Editor editor = activity.loginPrefs.edit();
        editor.commit();
      }
      
      
      //remenber user password
      if(activity.rememberCheckBox.isChecked())
      {
        // Saves the current field contents under the keys name, pass, num and F_name.
        Editor saveData = activity.getSharedPreferences("Funlike", activity.MODE_PRIVATE).edit();
        saveData.putString("name", activity.usernameInput.getText().toString());
        saveData.putString("pass", activity.passwordInput.getText().toString());
        saveData.putString("num", activity.serialInput.getText().toString());
        saveData.putString("F_name", activity.fanNameInput.getText().toString());
        saveData.commit();
      }

      // A status of 1 from the parsed row opens SampleActivity with the row's links and ends the
      // login screen; any other status keeps the user here and shows the row's message.
      if(activity.lastDensity == 1)
      {
        Intent intent = new Intent(activity, SampleActivity.class);
        intent.putExtra("fanlink", activity.lastName); 
        intent.putExtra("qshopLink", activity.lastFanPage);
        intent.putExtra("fbname", activity.fanNameInput.getText().toString());
        activity.startActivity(intent);
        activity.finish();
      }
      else
      {
        Toast.makeText(activity.getApplicationContext(), activity.lastFanName, Toast.LENGTH_LONG).show();
      }
    }
    
    //result flag 1:success 2:invalid account 3:connection error 4:no connectivity 5:parse error 7:invalid number
    switch(flag)
    {
    // For codes 2 to 4, the inputs are only cleared when the typed username is exactly
    // "Sampletrial".
    case 2:
      // account contains non-alphanumeric characters
      if(activity.usernameInput.getText().toString().equals("Sampletrial"))
      {
        activity.clearInputs();
      }
      Toast.makeText(activity.getApplicationContext(), R.string.AsyncLogin_flag2, Toast.LENGTH_LONG).show();
      break;
    case 3:
      //connection error
      if(activity.usernameInput.getText().toString().equals("Sampletrial"))
      {
        activity.clearInputs();
      }
      Toast.makeText(activity.getApplicationContext(), R.string.AsyncLogin_flag3, Toast.LENGTH_LONG).show();
      break;
    case 4:
      //no connectivity
      if(activity.usernameInput.getText().toString().equals("Sampletrial"))
      {
        activity.clearInputs();
      }
      Toast.makeText(activity.getApplicationContext(), R.string.AsyncLogin_flag4, Toast.LENGTH_LONG).show();
      break;
    case 5:
      //no available data
      Toast.makeText(activity.getApplicationContext(), R.string.AsyncLogin_flag5, Toast.LENGTH_LONG).show();
      break;
    case 6:
      Toast.makeText(activity.getApplicationContext(), R.string.AsyncLogin_flag6, Toast.LENGTH_LONG).show();
      break;
    case 7:
        Toast.makeText(activity.getApplicationContext(), R.string.AsyncLogin_flag7, Toast.LENGTH_LONG).show();
        break;
    default:
      //flag = 1
      break;
    }
    
    //doInBackground() function's return value goes into onPostExecute() function's parameter
  }

  //background computation
  @Override
  protected Integer doInBackground(Void... params) {
    // Runs on a worker thread and uses only the fields that onPreExecute filled in.
    return login(params);
  }

  //Called, when the background computation is finished. 
  @Override
  protected void onPostExecute(Integer result) {
    showResult(result);
  }

  //Called before the background computation starts
  @Override
  protected void onPreExecute() {
    //connectivity
    ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // No active network, or one that is not available, gives status 4.
    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    if(networkInfo == null || !networkInfo.isAvailable())
    {
      status = 4;	//no connectivity
    }
    
    //account, password, number
    account = activity.usernameInput.getText().toString();
    password = activity.passwordInput.getText().toString();
    serialNumber = activity.serialInput.getText().toString();
    //regular expression: at least one alphanumeric character and only alphanumeric characters allowed
    String regex = "^[a-zA-Z0-9]+$";
    Pattern pattern = Pattern.compile(regex);		
    Matcher matchAccount = pattern.matcher(account);
    // A later check overrides status 4. With no network and the account "a b", status ends as 2.
    // An empty account also fails, because the + requires at least one character.
    if(!matchAccount.find())
      status = 2;	//account contains non-alphanumeric character
    else
    {
      // The serial number is only checked once the account passes, so a bad account reports 2 even
      // if the serial is also bad.
      Matcher matchNumber= pattern.matcher(serialNumber);
      if (!matchNumber.find())
        status = 7;
    }
  }	
}
