/*
 * Shows clinic-progress and registration web pages for a list of hospitals in one WebView, and
 * keeps the user's own bookmarks in SharedPreferences. spinner1 picks a City index, getList fills
 * spinner2 for it, and a spinner2 pick calls getURL or getRegistered (chosen by chkReg) to set
 * myURL and load it, then getMAP to set urlMAP for the map button. City 0 lists the bookmarks
 * instead; each is stored as numbered A (URL), T (title) and M (map) keys, with CNT holding the
 * highest slot number, and the save, delete and list paths all reuse the BookMark, Book_Mark and
 * BM_MAP fields as scratch key names. Entries routed through getCGMH appear as a one-link page
 * with the WebViewClient cleared, and webview_client(1) restores in-app navigation on the next
 * normal load. ChkValid runs once in onCreate and sets sysValid, which decides whether a save
 * prompts through InputBox or writes at once.
 */
package tw.prisazo.mxclinic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.Date;

public class MxClinic extends Activity {
	/**
	 * The single WebView reused for every page: remote pages go through loadUrl, while the link
	 * page, the error page and the start page go through loadDataWithBaseURL. Its WebViewClient is
	 * swapped at run time: webview_client(1) installs one that keeps link taps inside, and getCGMH
	 * and setMAP clear it, so which one is active depends on the last of these calls.
	 */
	WebView webview;
	/**
	 * URL that the next bookmark save or delete works on. The save paths set it from myURL, the
	 * delete path from webview.getUrl(), and the URL dialog in InputBox overwrites it with the
	 * edited text before the name dialog's OK handler reads it.
	 */
	String xSave;
	
    /**
     * Starts true, and ChkValid can only turn it false. While it is true, a save opens the two
     * InputBox dialogs and the About dialog prints the ValidYear and ValidMonth line. Once it is
     * false, a save writes strHSP and urlMAP straight to the preferences with no prompt.
     */
    boolean  sysValid = true;
    /**
     * ChkValid compares a year with ValidYear. ValidMonth is only printed in the About text
     * through "%02d", so month 1 shows as 01 and the day is always printed as 01.
     */
    int ValidYear=2014;
    int ValidMonth=1;
    /**
     * Position last picked in spinner1. 0 means spinner2 lists saved bookmarks. 1 to 22 select a
     * case in getList, getURL, getRegistered and getMAP. Any other value falls to the default
     * branch of the three URL and map switches and to no case at all in getList.
     */
    int City=0;
    /**
     * Set to 1 by the WebViewClient error callback, and reset to 0 whenever getURL, getRegistered
     * or getMAP runs.
     */
    int xErr=0;
    /**
     * Written to the preferences under the key "cgmh" each time the About item is chosen.
     */
    String cgmh="1";

    /**
     * True while the WebChromeClient reports progress below 100, and cleared only when an update
     * of 100 arrives. The save and delete paths show a busy message and stop while it is set.
     */
    boolean WebBusy=false;
    /**
     * False makes spinner2 picks and DivReg load progress pages through getURL, true loads
     * registration pages through getRegistered. DivReg flips it; getList resets it to false for
     * cities 1 to 22 and leaves it unchanged for City 0.
     */
    boolean chkReg=false;
	/**
	 * Highest bookmark slot number handed out, loaded from CNT in onCreate. Every scan covers
	 * slots 1 to xCnt. Cleared slots keep their number and are reused by the next save, so xCnt
	 * only ever grows.
	 */
	int xCnt = 0;
	/**
	 * Scratch key names for a slot n: "A" plus n through "%02d" holds the URL ("0" when cleared or
	 * never written), "T" the title and "M" the map target. Slot 7 gives A07, T07 and M07, and
	 * slot 100 gives A100. Every loop overwrites all three, so code must rebuild them just before
	 * a write.
	 */
	String BookMark = null;
	String Book_Mark = null;
	String BM_MAP = null;
	/**
	 * Text of the item last picked in spinner2, or the initial title before any pick. It becomes
	 * the saved title, the default in the name dialog, the name in the delete message, and the
	 * title that the delete fallback matches.
	 */
	String strHSP = "台大醫院";
	/**
	 * Replaced in onCreate by the package's versionName, and appended to the window title each
	 * time a load reaches 100.
	 */
	String myVerName = "1.0.0";
    /**
     * Map target for the current selection: either an N=...&E=... query that setMAP appends to its
     * map URL, or a full http URL that setMAP opens as it is. getMAP, getList's bookmark loop and
     * spinner2's listener all overwrite it.
     */
    String urlMAP = "N=25.041574&E=121.517158";
	
	
	/**
	 * Preferences file holding CNT and the A, T and M bookmark keys. It is opened with
	 * MODE_PRIVATE everywhere.
	 */
	public static final String SETTING_CLINIC = "SETTING_CLINIC";
	private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000~0000000000";
	/**
	 * Preference key for xCnt. Every save path writes it in the same commit as a slot's keys, so
	 * the count survives restarts once a slot is stored.
	 */
	public static final String CNT = "Cnt";
    private static final int FILECHOOSER_RESULTCODE   = 1;
	
	/**
	 * Menu item ids, all in group Menu.NONE. onOptionsItemSelected switches on these.
	 */
	private static final int MANU01 = 0;
	private static final int MANU02 = 1;
	private static final int MANU03 = 2;
	private static final int MANU04 = 3;
	private static final int GALLERY = 0;
	/**
	 * Last position passed to getURL, getRegistered or getMAP. DivReg reloads City and Pos in the
	 * other mode, so a mode switch stays on the same entry.
	 */
	int Pos;
	/**
	 * URL set by the last getURL or getRegistered call, and the URL the save paths store. Bookmark
	 * picks in City 0 load through loadUrl directly and leave it unchanged.
	 */
	String myURL;
	
	AdView mAdView;
	/**
	 * spinner1 holds the city list from R.array.City1; spinner2 is refilled by getList for each
	 * city, and its selection listener is attached at the end of getList.
	 */
	public Spinner spinner1,spinner2;
	/**
	 * Mode button. In cities 1 to 22 its label names the mode a tap will switch to; getList
	 * disables it and labels it "====" while bookmarks are listed.
	 */
	public Button btnREG;
	private ValueCallback<Uri> mUploadMessage;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView, because the platform refuses
		// window features once content is added. FEATURE_PROGRESS supplies the title-bar progress
		// bar that the WebChromeClient drives through setProgress.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		// xCnt must be loaded before any save, delete or getList call runs, since each of them
		// scans slots 1 to xCnt.
		SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
		xCnt = settings.getInt(CNT, 0);;		
		// The trial check runs once, for the current year, before any save can happen.
		ChkValid(0, new Date());
        // Makes the window progress bar visible. setProgress then takes values from 0 to 10000,
        // the scale webview_client converts to.
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		

		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, MY_AD_UNIT_ID);
		// Gets the ad view defined in layout.
		mAdView = findViewById(R.id.adView);
		// A default request with no extra options, loaded into the ad view from the layout.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
        
		
        // JavaScript on, zoom with the built-in controls, and font size 20. getURL, getRegistered
        // and News set the size back to 20, because getCGMH raises it to 25.
        webview = findViewById(R.id.webView1);
        webview.getSettings().setJavaScriptEnabled(true); //使瘦覽器執行網頁中的JS
        webview.getSettings().setSupportZoom(true); 
        webview.getSettings().setBuiltInZoomControls(true); 
        // Big5 is used only for pages that declare no charset; pages with their own declaration
        // keep it.
        webview.getSettings().setDefaultTextEncodingName("big5");
        webview.getSettings().setDefaultFontSize(20);
        // Installs the progress tracker and the client that keeps link taps inside this WebView;
        // without it the first getURL load would have no progress handling.
        webview_client(1);
		
		// spinner1 positions become City, so the item order in R.array.City1 must match the case
		// numbers used in getList, getURL, getRegistered and getMAP.
		spinner1 = findViewById(R.id.spinner1);
		spinner2 = findViewById(R.id.spinner2);
		//設定選單動作 

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.City1, R.layout.textview);//建立並連接選單資源
		adapter.setDropDownViewResource(R.layout.textview1);
		spinner1.setAdapter(adapter);
		// A spinner reports its first selection once it is laid out, so MyOnItemSelectedListener
		// runs for position 0 and getList(0) builds the bookmark list without a tap.
		spinner1.setOnItemSelectedListener(new MyOnItemSelectedListener());
		
		Button button = findViewById(R.id.btnMap);
	    					button.setTextSize(20);
		Button button1 = findViewById(R.id.button1);
	    					button1.setTextSize(20);
	    btnREG= findViewById(R.id.BtnReg);
	    					btnREG.setTextSize(20);
	    // chkReg is still false here, so this is getURL(0,0): City 0 reaches the default branch,
	    // position 0 sets myURL to the first default entry, and loading starts.
	    if (chkReg) {getRegistered(0,0);} else {getURL(0,0);}
	    // 台大醫院 (City 2, position 0) is the entry the start page links to, so its map query is kept.
	    urlMAP = getMAP(2,0);
	    getURL0();
        // GET VERSION
        try {
            // If the package lookup fails, the stack trace is printed and the initial version
            // string stays in the title.
            myVerName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Replaces the page getURL just started with a single link to myURL, and clears the
        // WebViewClient, so the first screen is that link page.
        getCGMH("台大醫院",myURL);
	}
	
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
	
	
	
	//建立選項選單
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Four items are added, all in Menu.NONE, with ids MANU01 to MANU04 that
        // onOptionsItemSelected switches on.
        super.onCreateOptionsMenu(menu);
		// All items go in group Menu.NONE, the only group onOptionsItemSelected handles itself.
		menu.add(Menu.NONE,MANU01,Menu.NONE, "儲存我的最愛")//選單顯示文字
		.setShortcut('0', 'k')//設定快捷鍵
		.setIcon(R.drawable.url); //設定圖示
		
		menu.add(Menu.NONE,MANU02,Menu.NONE, "刪除我的最愛")
		.setShortcut('1', 's')
		.setIcon(R.drawable.xurl);
		
		menu.add(Menu.NONE,MANU03,Menu.NONE, "關於")
		.setShortcut('2', 'n')
		.setIcon(R.drawable.icon);
		
		menu.add(Menu.NONE,MANU04,Menu.NONE, "離開")
		.setShortcut('3', 'q')
		.setIcon(R.drawable.exit);
		
		
        // Returning true lets the menu be shown.
        return true;
    }
//選單事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// One preferences handle, shared by the save, delete and About branches.
		SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
        // Only Menu.NONE items are handled here; items from any other group go to the superclass.
        switch (item.getGroupId()) {
        case Menu.NONE:
        	
            switch (item.getItemId()) {
            // Save: the slot is chosen in three steps. A duplicate URL ends the save, otherwise
            // the first cleared slot is reused, otherwise slot xCnt+1 is added.
            case MANU01:
                    // The busy check comes first, so neither xSave nor any key field changes while
                    // a page is loading.
                    if (WebBusy) {MessageBox("網頁忙碌，請稍後 ！",0);return false;}
            		xSave = myURL;
                	if (xCnt> 0) {
                		int xFound =0;
                		// Duplicate check: a slot whose A value equals myURL ends the save with a
                		// message naming that slot's title, or "0" when it has none.
                		for (int i=0;i<xCnt;i++) {
                			BookMark = "A" + String.format("%02d",i+1);
                			Book_Mark = "T" + String.format("%02d",i+1);
                			BM_MAP = "M" + String.format("%02d",i+1);
                			if (settings.getString(BookMark, "0").equals(xSave.toString())) 
                				{  MessageBox("我的最愛"+settings.getString(Book_Mark, "0")+"已存在 ！",0);;return false;}
                				
                		}
                		
                		
                		// First-fit search for a slot whose A reads "0", which covers both cleared
                		// slots and slots never written. Example: xCnt 3 with A02 cleared gives
                		// xFound 2, so the keys become A02, T02, M02 and xCnt stays 3.
                		for (int i=0;i<xCnt;i++) {
                			BookMark = "A" + String.format("%02d",i+1);
                			Book_Mark = "T" + String.format("%02d",i+1);
                			BM_MAP = "M" + String.format("%02d",i+1);
    						if (settings.getString(BookMark, "0").equals("0")) 
    							{ xFound= i+1; break;}
    						
                		}
                		// xFound stays 0 only when every slot from 1 to xCnt holds a URL.
                		if (xFound>0) 
                		{		
                			BookMark = "A" + String.format("%02d",xFound);
                			Book_Mark = "T" + String.format("%02d",xFound);
                			BM_MAP = "M" + String.format("%02d",xFound);
                		}
                		else
                		{
                			// No free slot, so xCnt grows. It reaches the preferences only with a
                			// save, so if the dialogs are dismissed the raised value lives in
                			// memory only, and on the next save that unwritten slot reads "0" and
                			// is reused.
                			xCnt = xCnt+1;
                			BookMark = "A" + String.format("%02d",xCnt);
                			Book_Mark = "T" + String.format("%02d",xCnt);
                			BM_MAP = "M" + String.format("%02d",xCnt);
                		}
                	}
                	else
                	{
                		// First bookmark ever: slot 1, keys A01, T01 and M01.
                		xCnt = xCnt+1;
                		BookMark = "A" + String.format("%02d",xCnt);
            			Book_Mark = "T" + String.format("%02d",xCnt);
            			BM_MAP = "M" + String.format("%02d",xCnt);
                	}
                	
                	// The slot keys chosen above are either handed to the dialogs or written at
                	// once, depending on sysValid.
                	if (sysValid) {
                		// show() does not wait for the user, so both dialogs are open at once. The
                		// URL dialog writes the A key and CNT, while the name dialog writes A, T, M
                		// and CNT, so the slot is complete only after the name dialog's OK. Both
                		// OK handlers read xSave when clicked; the name dialog keeps the keys and
                		// urlMAP it was opened with.
                		InputBox(1);
    					InputBox(0);

                		} else {

	                	// The direct save writes the count and all three keys in one commit, using
	                	// strHSP as the title and urlMAP as the map target as they stand at this
	                	// moment.
	                	settings.edit().putInt(CNT, xCnt).putString(BookMark.toString(), xSave.toString()).putString(Book_Mark.toString(), strHSP.toString())
	                	.putString(BM_MAP.toString(), urlMAP.toString()).commit();
	                    MessageBox("儲存我的最愛 =  "+strHSP.toString(),0);
	                	// spinner2 is rebuilt only while the bookmark list is the one showing; in
	                	// other cities the new slot appears the next time City 0 is picked.
	                	if (City==0) getList(City);
                	}
                	
					
                break;

            // Delete: it works on the URL the WebView shows now, not on myURL. It only writes "0"
            // to A keys, leaving the T and M keys and CNT untouched, so the slot is free for the
            // next save.
            case MANU02:
                    
                    if (WebBusy) {MessageBox("網頁忙碌，請稍後 ！",0);return false;}
            		// getUrl reflects any navigation since the entry was picked, so the URL match
            		// can miss; the title match further down covers that case.
            		xSave = webview.getUrl();
                	if (xCnt> 0) {
                		int xFound =0;
                		// Every slot holding the URL is cleared, each with its own commit and
                		// message, so duplicates all go in one pass.
                		for (int i=0;i<xCnt;i++) {
                			BookMark = "A" + String.format("%02d",i+1);
    						if (settings.getString(BookMark, "0").equals(xSave.toString())) 
    						{
    							MessageBox("刪除我的最愛 = "+strHSP.toString(),0);
    							settings.edit().putString(BookMark.toString(), "0").commit();
    							xFound=1;
    						}                			
                		}
                		
                		// Fallback when no URL matched: every slot whose title equals strHSP is
                		// cleared, which finds a bookmark by its spinner2 text after the page has
                		// navigated away.
                		if (xFound==0) {
                		for (int i=0;i<xCnt;i++) {
                			BookMark = "A" + String.format("%02d",i+1);
                			Book_Mark = "T" + String.format("%02d",i+1);
                			BM_MAP = "M" + String.format("%02d",i+1);
    						if (settings.getString(Book_Mark, "0").equals(strHSP.toString())) 
    							{ 
    							MessageBox("刪除我的最愛 = "+strHSP.toString(),0);
    							settings.edit().putString(BookMark.toString(), "0").commit();
    							}
                		}
                		}
            			// The list is rebuilt only while bookmarks are showing. If nothing matched
            			// either way, no key changes and no message is shown.
            			if (City==0) getList(City);

	                	
                	}
                	else
                	{
                		// xCnt 0 means no slot was ever handed out, so there is nothing to scan.
                		Toast.makeText(this,  "無我的最愛 ！", Toast.LENGTH_LONG).show();
                		return false;
                	}
					
                break;
            case MANU03:
    			// Stores cgmh under its own key in the same preferences file as the bookmarks.
    			settings.edit().putString("cgmh", cgmh.toString()).commit();
            	AlertDialog.Builder dialog = new AlertDialog.Builder(MxClinic.this);
    			dialog.setTitle("看診進度+掛號");
    			String myValid = "";
    			// The expiry line is shown only while sysValid is true, built from ValidYear and
    			// ValidMonth padded to two digits.
    			if (sysValid) {myValid = "測試版-到期日:"+ValidYear+"/"+String.format("%02d", ValidMonth)+"/01\n"+"\n";} 
    			dialog.setMessage(myValid+"本系統最主要的目的是節省\n您在醫院等候看診時間。您可選擇看診的醫院，查詢目前最新的看診進度。\n\n目前在台灣的醫院，並未完全提供手機App！本系統集合多家醫院的【Web看診進度即時頁面】，以方便您的使用");
    			dialog.setPositiveButton("OK",null);
    			dialog.show();
                	break;
            case MANU04:
                	// finish ends the activity directly, without the confirmation dialog that
                	// show(1) offers.
                	finish();
                break;
            default:
            	break;

            }

        break;

        default:
            return super.onOptionsItemSelected(item);
        }

        // true marks the item as handled, including ids in Menu.NONE that match no case.
        return true;
    }
    
    
    /**
     * Switches between registration and progress pages for the current City and Pos and reloads at
     * once. When chkReg becomes true the button shows the progress label; otherwise it shows the
     * registration label.
     */
    public void DivReg(View view) {
        if (chkReg) {chkReg=false;} else {chkReg=true;}
        if (chkReg) {btnREG.setText("看診");getRegistered(City,Pos);} else {btnREG.setText("掛號");getURL(City,Pos);}
       }
    
    
    /**
     * Clearing the WebViewClient first means link taps on the map page are not loaded in place;
     * with no client, WebView hands such URLs to the system.
     */
    public void setMAP(View view) {
        webview.setWebViewClient(null);
        // A coordinate pair such as N=<lat>&E=<lon> is appended after the fixed T=0 and Z=16
        // parameters of the map page URL.
        String xURL ="http://map.vendor.example/doc/map.asp?T=0&Z=16&"+urlMAP.toString();
        // An entry without coordinates keeps a web address in urlMAP, which opens as it is.
        if (urlMAP.startsWith("http")) xURL = urlMAP;
        // A null urlMAP cannot reach this line, because the lines above already call methods on
        // it.
        webview.loadUrl(xURL);
        return;
       }
    
    /**
     * Button form of the save menu item, using the same slot search and the same dialogs. Because
     * it returns void, each early exit is a plain return.
     */
    public void btnAdd(View view) {
		SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
        // Same busy guard as the menu save, run before xSave or any key field is set.
        if (WebBusy) {MessageBox("網頁忙碌，請稍後 ！",0);return;}
		xSave = myURL;
    	// The duplicate check uses the URL in each slot's A key; on a match the message uses that
    	// slot's T value.
    	if (xCnt> 0) {
    		int xFound =0;
    		for (int i=0;i<xCnt;i++) {
    			BookMark = "A" + String.format("%02d",i+1);
    			Book_Mark = "T" + String.format("%02d",i+1);
    			BM_MAP = "M" + String.format("%02d",i+1);
    			if (settings.getString(BookMark, "0").equals(xSave.toString())) 
    				{  MessageBox("我的最愛 "+settings.getString(Book_Mark, "0")+" \ufffdw\ufffds\ufffdb \ufffdI",0);return;}
    				
    		}
    		
    		
    		// First cleared slot wins; for example, with A01 cleared and xCnt 4, slot 1 is reused
    		// and xCnt stays 4.
    		for (int i=0;i<xCnt;i++) {
    			BookMark = "A" + String.format("%02d",i+1);
    			Book_Mark = "T" + String.format("%02d",i+1);
    			BM_MAP = "M" + String.format("%02d",i+1);
				if (settings.getString(BookMark, "0").equals("0")) 
					{ xFound= i+1; break;}
				
    		}
    		if (xFound>0) 
    		{		
        			BookMark = "A" + String.format("%02d",xFound);
        			Book_Mark = "T" + String.format("%02d",xFound);
        			BM_MAP = "M" + String.format("%02d",xFound);
    		}
    		else
    		{
    			// Only this branch and the empty-list branch below raise xCnt; the raised value is
    			// persisted by whichever dialog or direct write runs next.
    			xCnt = xCnt+1;
    			BookMark = "A" + String.format("%02d",xCnt);
    			Book_Mark = "T" + String.format("%02d",xCnt);
    			BM_MAP = "M" + String.format("%02d",xCnt);
    		}
    	}
    	else
    	{
    		xCnt = xCnt+1;
    		BookMark = "A" + String.format("%02d",xCnt);
			Book_Mark = "T" + String.format("%02d",xCnt);
			BM_MAP = "M" + String.format("%02d",xCnt);
    	}
    	
    	// The same split as the menu save: two prompts while sysValid holds, otherwise an
    	// immediate commit.
    	if (sysValid) {
    		InputBox(1);
			InputBox(0);
    	} else {

        	// One commit writes CNT, the URL from xSave, the title from strHSP and the map target
        	// from urlMAP.
        	settings.edit().putInt(CNT, xCnt).putString(BookMark.toString(), xSave.toString()).putString(Book_Mark.toString(), strHSP.toString())
        	.putString(BM_MAP.toString(), urlMAP.toString()).commit();
            MessageBox("儲存我的最愛 =  "+strHSP.toString(),0);
        	if (City==0) getList(City);
    	}
    	
		
        return;
       }
    
    /**
     * Reloads whatever the WebView holds, including a data page from getCGMH or ErrPage; any
     * exception is shown as a toast instead of ending the activity.
     */
    public void btnReload(View view) {
        try {
        webview.reload();
        }
        catch (Exception e) {Toast.makeText(this, "ERR:"+e.getLocalizedMessage(), Toast.LENGTH_LONG).show();} 
        return;
       }
	
    
/**
 * gohome 0 clears only the WebViewClient and keeps the current chrome client. Any other value
 * installs a fresh chrome client and a fresh WebViewClient, replacing both earlier ones.
 */
void webview_client(int gohome) {
        if (gohome==0) {        	
            webview.setWebViewClient(null);	
        } else {       

        // Progress updates drive the window title, the title-bar progress bar and the WebBusy
        // flag.
        webview.setWebChromeClient(new WebChromeClient() {
    			public void onProgressChanged(WebView view, int progress) { 
    				setTitle("Loading...");
    				// WebView reports 0 to 100, while the window progress bar runs from 0 to
    				// 10000, so 45 percent becomes 4500 and 100 fills the bar.
    				setProgress(progress * 100);
    				// WebBusy is set on every update and cleared only by an update of 100, which
    				// also puts the app title and version back.
    				WebBusy=true;
    				if(progress == 100){
    					setTitle("看診進度+掛號-"+myVerName.toString());
    					WebBusy=false;
    				}
    			}
    		   }
        );

    		// Only this client keeps navigation inside the WebView; getCGMH and setMAP replace it
    		// with none.
    		webview.setWebViewClient(new WebViewClient() {
    			@Override 
    			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    				ErrPage();//載入error網頁
    				xErr =1;
    			}
    			// Loading the URL here and returning true keeps every tapped link inside this
    			// WebView instead of handing it to another app.
    			public boolean shouldOverrideUrlLoading(WebView view, String url) {
    				view.loadUrl(url); //在目前WebView開啟網頁
    				return true;

    			}

    		});

        }
    }
//輸入對話盒 
void InputBox(int iSave) {
	 // iSave 1 asks for the URL and iSave 0 for the title; any other value shows a dialog with
	 // only its title. The URL dialog writes to the slot named by the shared key fields as they
	 // stand when OK is pressed; the name dialog keeps the keys and map it was opened with.
	 AlertDialog.Builder builder = new AlertDialog.Builder(MxClinic.this);
			builder.setTitle("我的最愛");  
	switch (iSave) {
	case 1:
		// 建立文字輸入方塊  
		builder.setMessage("\ufffd\ufffdJ URL:");
		// The field starts with xSave, which the caller has just set to myURL.
		final EditText bmURL = new EditText(MxClinic.this);  
		builder.setView(bmURL);   
		bmURL.setText(xSave.toString());;   
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {   
			public void onClick(DialogInterface dialog, int which) {   
				 // An emptied field falls back to the original xSave, so OK never stores an empty
				 // URL.
				 if (bmURL.getText().toString().length() == 0) 
					 bmURL.setText(xSave.toString());
				 // Writing back to xSave also changes the URL that the name dialog's OK stores
				 // later.
				 xSave = bmURL.getText().toString();
				 SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
				 // Writes the URL and CNT, so the slot stays counted if the name dialog is cancelled;
				 // title and map are left to the name dialog.
				 settings.edit().putInt(CNT, xCnt).putString(BookMark.toString(), xSave.toString()).commit();
				 // getList loops over every slot and leaves BookMark, Book_Mark, BM_MAP and urlMAP on
				 // slot xCnt, which is why the name dialog keeps its own copies.
				 if (City==0) getList(City);
				} 
			}  
			);
	break;
	case 0:
		// 建立文字輸入方塊  
		builder.setMessage("輸入名稱:");
		final EditText title = new EditText(MxClinic.this);  
		builder.setView(title);   
		// Default title is strHSP, with a registration suffix when chkReg is set, so the same
		// entry saved in both modes gets two different titles.
		if (chkReg) { title.setText(strHSP.toString() + "-掛號");} else {title.setText(strHSP.toString());}
		final String aKey = BookMark.toString(), tKey = Book_Mark.toString(), mKey = BM_MAP.toString(), bmMap = urlMAP.toString();
		
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {   
			public void onClick(DialogInterface dialog, int which) {   
				// An emptied title is replaced by the slot's A key name, for example A03.
				if (title.getText().toString().length() == 0) 
					title.setText(aKey);
				SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
            	// xSave here may be the URL edited in the other dialog, since both use the same
            	// field.
            	settings.edit().putInt(CNT, xCnt).putString(aKey, xSave.toString()).putString(tKey, title.getText().toString())
            	.putString(mKey, bmMap).commit();
				} 
			}  
			);
	break;
	}
    builder.show();
    
	}



//訊息對話盒 
void MessageBox(String msg,int ct) {
	AlertDialog.Builder dialog = new AlertDialog.Builder(MxClinic.this);
	// ct 0 builds a non-cancelable alert whose OK dismisses it. Any other ct shows a bare dialog,
	// since msg is used only in this branch. Every call in this class passes 0.
	if (ct==0) {
	dialog.setMessage(msg.toString())
	   .setCancelable(false)
	   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
               dialog.cancel();
          }
      });
	}
	// create and show are split so the same path serves both branches of ct.
	AlertDialog alert = dialog.create();
	alert.show();
	}



/**
 * Shows a fixed RSS feed page, first restoring font size 20 and the in-app navigation client,
 * which getCGMH may have changed and setMAP may have cleared.
 */
public void News(View view) {
        webview.getSettings().setDefaultFontSize(20);
        webview_client(1);
        webview.requestFocus();
        webview.loadUrl("http://cloud.vendor.example/khcmv/RSSFeed.aspx");
        return;
       }


//檢查日期 
public boolean ChkValid(int ix,Date xD) {
    	Calendar calx = Calendar.getInstance();
    	int mYear = calx.get(Calendar.YEAR);
    // ix 0 takes the current year and ignores xD; any other ix takes the year from xD instead.
    if (ix==0) {
    	mYear = calx.get(Calendar.YEAR);
    	}
    	else
    	{
    	Date newDate = xD;
    	// Date.getYear counts years from 1900, so 1900 is added to get the calendar year.
    	mYear = newDate.getYear()+1900;	
    	}
    	// Only switches sysValid off; a year below ValidYear leaves it as it was, so a later call
    	// cannot turn it back on.
    	if (mYear >= ValidYear) { 
    		sysValid = false;
    	}
        // Returns the flag after the check, so a caller can branch on it directly.
        return sysValid;
}


//錯誤網頁
void ErrPage() {
	// Builds a static error page and loads it as data in place of the failing page. Its image uses
	// an android_res URL, which WebView resolves to the app's raw resources.
	webview.setBackgroundColor(Color.LTGRAY);
	String xHtml = new String();
  	xHtml="<html>";
  	xHtml+="<head>";
  	xHtml+=	 "<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;\" />";
  	xHtml+=	 "</head>";
  	xHtml+=	 "<BODY style=\"height:100%;\" topMargin=0 >"; 
  	xHtml+= "<TABLE border=0 width=\"100%\">";
  	xHtml+=  "<TBODY>";
    xHtml+=  "<TR>";
    xHtml+= "</TR><TR><center><br><br><font color=\"red\">\ufffd\ufffd\ufffd\ufffd\ufffds\ufffdu\ufffd\ufffd\ufffd_ \ufffdI<br><br>";
    xHtml+= "<img src=\"" + "file:///android_res/raw/errpage.png"+ "\">";
    xHtml+= "<br><br>\ufffd\ufffd\ufffd\u02ecd\ufffd]\ufffdw\ufffd\u03b5y\ufffd\ufffdA\ufffd\ufffd...</font></center>";
    
    xHtml+= "</TR></TBODY></TABLE>";
    xHtml+= "</BODY></html>";
	// Loaded with UTF-8 and an empty history URL; the base URL points into the raw resources.
	webview.loadDataWithBaseURL("file://android_res/raw/",  xHtml, "text/html", "utf-8", "");
}

/**
 * Fills spinner2 for City and sets btnREG. City 0 lists bookmark titles, and 1 to 22 each load one
 * string-array resource. The parameter hides the field, but the listener at the end reads
 * MxClinic.this.City, which every caller has already set to the same value.
 */
void getList(int City) {
    // Made visible first; only the empty-bookmark case hides it again.
    spinner2.setVisibility(View.VISIBLE);
    ArrayAdapter<CharSequence> adapter;
    switch (City) {
    case 0:
		SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
		int xTotal=0;
    	// Count pass: a slot counts when its A is anything but "0", so cleared and unwritten slots
    	// are skipped.
    	for (int i=0;i<xCnt;i++) {
			BookMark = "A" + String.format("%02d",i+1);
			if (!(settings.getString(BookMark, "0").equals("0"))) 
				{xTotal++;}
    	}
    	
    	// Nothing to list, so hide spinner2, disable the mode button and return before the listener
    	// at the end is attached. spinner2 keeps whatever adapter and listener it had.
    	if  (xTotal==0) {spinner2.setVisibility(View.INVISIBLE);btnREG.setText("====");btnREG.setEnabled(false);return;}
    	else 
    	{
    		// Second pass fills titles in slot order, sized by the count pass. A slot with a URL
    		// but no T shows its A key name, for example A04.
    		String xSET[] = new String[xTotal];
    		xTotal=0;
    		for (int i=0;i<xCnt;i++) {
    			BookMark = "A" + String.format("%02d",i+1);
    			Book_Mark = "T" + String.format("%02d",i+1);
    			BM_MAP = "M" + String.format("%02d",i+1);
    			String url = settings.getString(BookMark, "0");
    			String title = settings.getString(Book_Mark, BookMark.toString());
    			// The M value read here is replaced slot after slot; the selection listener reads
    			// it again for the slot actually picked.
    			urlMAP = settings.getString(BM_MAP, BM_MAP.toString());
    			if (!(url.equals("0")))  {xSET[xTotal]= title.toString();xTotal++;}
        	}
            if (xTotal>0) {
	    		adapter = new ArrayAdapter<CharSequence>(this,R.layout.textview, xSET);
	    		spinner2.setAdapter(adapter);  
	    		spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
	    	}    
    	}

    	// In bookmark mode the button is disabled and shows "====", and chkReg keeps whatever
    	// value it had.
    	btnREG.setText("====");
    	btnREG.setEnabled(false);
    	break;
    // Cities 1 to 22 differ only in the array resource. Each case sets the button to the
    // registration label, enables it and resets chkReg, so new picks load progress pages. The
    // order of items in each array has to match the position cases in getURL, getRegistered and
    // getMAP for that City.
    case 1:
        adapter = ArrayAdapter.createFromResource(this, R.array.M00, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
        break;
	case 2:
        adapter = ArrayAdapter.createFromResource(this, R.array.M01, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
        break;
	case 3:
        adapter = ArrayAdapter.createFromResource(this, R.array.M02, R.layout.textview);//建立並連接選單資源.
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break; 
	case 4:
        adapter = ArrayAdapter.createFromResource(this, R.array.M03, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 5:
        adapter = ArrayAdapter.createFromResource(this, R.array.M04, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
    	
	case 6:
        adapter = ArrayAdapter.createFromResource(this, R.array.M05, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
        btnREG.setText("掛號");
        btnREG.setEnabled(true);
        chkReg=false;
    	break;
	case 7:
        // Cities 7 and 8 use the A arrays; cities 9 to 22 use C01 to C14 in order.
        adapter = ArrayAdapter.createFromResource(this, R.array.A01, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 8:
        adapter = ArrayAdapter.createFromResource(this, R.array.A02, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 9:
        adapter = ArrayAdapter.createFromResource(this, R.array.C01, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter); 
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 10:

        adapter = ArrayAdapter.createFromResource(this, R.array.C02, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 11:
        adapter = ArrayAdapter.createFromResource(this, R.array.C03, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 12:
        adapter = ArrayAdapter.createFromResource(this, R.array.C04, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 13:
        adapter = ArrayAdapter.createFromResource(this, R.array.C05, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 14:
        adapter = ArrayAdapter.createFromResource(this, R.array.C06, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter); 
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 15:
        adapter = ArrayAdapter.createFromResource(this, R.array.C07, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 16:
        adapter = ArrayAdapter.createFromResource(this, R.array.C08, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 17:
        adapter = ArrayAdapter.createFromResource(this, R.array.C09, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter); 
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 18:
        adapter = ArrayAdapter.createFromResource(this, R.array.C10, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 19:
        adapter = ArrayAdapter.createFromResource(this, R.array.C11, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 20:
        adapter = ArrayAdapter.createFromResource(this, R.array.C12, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter);  
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
	case 21:
        adapter = ArrayAdapter.createFromResource(this, R.array.C13, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter); 
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
    case 22:
        adapter = ArrayAdapter.createFromResource(this, R.array.C14, R.layout.textview);//建立並連接選單資源
        adapter.setDropDownViewResource(R.layout.textview1);  
        spinner2.setAdapter(adapter); 
        spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener());
    	btnREG.setText("掛號");
    	btnREG.setEnabled(true);
    	chkReg=false;
    	break;
    }
    
    // A view keeps a single selection listener, so this one replaces any set in the cases above
    // and handles every spinner2 pick.
    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView parent, View v, int position, long id) {
        	// The picked text becomes strHSP before either branch runs, so save and delete use it
        	// even when no slot matches.
        	strHSP = parent.getItemAtPosition(position).toString();
        	if (MxClinic.this.City==0) {
        		SharedPreferences settings = getSharedPreferences(SETTING_CLINIC, MODE_PRIVATE);
	        		// Finds the first slot, in slot order, whose title equals the picked text and
	        		// whose A is not cleared, so duplicate titles always open the lowest such
	        		// slot.
	        		for (int i=0;i<xCnt;i++) {
	        			BookMark = "A" + String.format("%02d",i+1);
	        			Book_Mark = "T" + String.format("%02d",i+1);
	        			BM_MAP = "M" + String.format("%02d",i+1);
	        			String title = settings.getString(Book_Mark, BookMark.toString());
	        			if (title.equals(strHSP))  {
	        				String url = settings.getString(BookMark, "0");
	        				// A cleared slot that shares the title is skipped, and the search goes
	        				// on to the next slot.
	        				if (url.equals("0")) continue;
	                        urlMAP = settings.getString(BM_MAP, BM_MAP.toString());
	        				// indexOf greater than 0 asks for the host text after the start of the
	        				// URL, which any URL with a scheme meets. Matching bookmarks open as a
	        				// getCGMH link page instead of inside the WebView.
	        				if (url.indexOf("www.cgmh.org.tw")>0) { getCGMH(title,url);}
	        				else{
	        				// Loaded without webview_client(1), so the current client stays: if
	        				// the last page came from getCGMH or setMAP, link taps on this page
	        				// leave the WebView.
	        				webview.loadUrl(url.toString());
	        				}
	        				break;
	        			}
	        		}
        	} else {
        	// Other cities load the entry in the current mode, then take the map target for the
        	// same position.
        	if (chkReg) {getRegistered(MxClinic.this.City,position);} else {getURL(MxClinic.this.City,position);}
            urlMAP = getMAP(MxClinic.this.City,position);
        	}
        }	
        public void onNothingSelected(AdapterView parent) {
        	}
      });
     

    return;   
    }


void getURL0() {
    String xHtml = new String();
    xHtml="<html>";
    xHtml+="<head>";
    xHtml+=  "<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;\" />";
    xHtml+=  "</head>";
    xHtml+=  "<BODY style=\"height:100%;\" topMargin=12>"; 
    xHtml+= "<TABLE border=0 width=\"100%\">";
    xHtml+=  "<TBODY>";
    xHtml+=  "<TR>";
    xHtml+= "</TR><TR><font size=3><center><marquee scrollamount=\"3\"><a href=\"mailto:support@vendor.example?subject=\ufffd\u0776E\ufffdi\ufffd\ufffd+\ufffd\ufffd\ufffd\ufffd\">\ufffd\u04e8\ufffd</a>:"+  
    	    "<A href=\"http://www.vendor.example/TPCweb/opdprogress.asp\">\ufffd\ufffd\ufffds\ufffd\ufffd\ufffd</A>"+"</center></font></marquee>";
    
    xHtml+= "</TR></TBODY></TABLE>";
    xHtml+= "</BODY></html>";
}

/**
 * Shows one centered link, with the hospital text pointing at myurl, over a background from the
 * raw resources. With the WebViewClient cleared first, a tap on the link is handed to the system
 * instead of being loaded in this WebView.
 */
void getCGMH(String hospital,String myurl) {
	webview.setWebViewClient(null);
	// Font size 25 holds until the next getURL, getRegistered or News call sets it back to 20.
	webview.getSettings().setDefaultFontSize(25);
	webview.setBackgroundColor(Color.LTGRAY);
	String xHtml = new String();
  	xHtml="<html>";
  	xHtml+="<head>";
  	xHtml+=	 "<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1.0; user-scalable=0;\" />";
  	xHtml+=	 "</head>";
  	xHtml+=	 "<BODY style=\"height:100%;\" topMargin=0 background=\"file:///android_res/raw/bgnb1.jpg\" >"; 
  	xHtml+= "<TABLE border=0 width=\"100%\">";
  	xHtml+=  "<TBODY>";
  	xHtml+=  "<br><br><br><br><br>";
    xHtml+=  "<TR>";
    xHtml+= "</TR><TR><center><a href=\""+myurl+"\">"+hospital+"</a></center>";
    
    xHtml+= "</TR></TBODY></TABLE>";
    xHtml+= "</BODY></html>";
	// The base URL places the page under the raw resources; the background uses an absolute
	// android_res URL.
	webview.loadDataWithBaseURL("file://android_res/raw/",  xHtml, "text/html", "utf-8", "");
}

//返回鍵：可返回上一頁時返回，否則結束
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back steps through WebView history first and finishes the activity when there is none;
    // returning true consumes the key either way, while other keys go to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            event.startTracking();
            finish();
        }
        return true;
    }
    return super.onKeyDown(keyCode, event);
}

/**
 * id 1 asks for confirmation and finishes the activity on yes, while no just closes the dialog;
 * any other id shows nothing.
 */
public void show(int id) {
    switch (id) {
    case 1:
        new AlertDialog.Builder(this).setTitle("離開系統")
        .setMessage("請確定？ ")
        .setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        })
        .setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
        break;
    default:
        break;
    }
}


/**
 * Registration lookup: it records Pos, resets xErr, reinstalls the in-app clients, picks myURL
 * from the City and position tables and loads it. Branches that call getCGMH return early, so the
 * final loadUrl is skipped and a link page is shown instead.
 */
void getRegistered(int City,int position) {
	xErr =0;
	Pos = position;
    // Restores the navigation client that getCGMH or setMAP may have cleared; getCGMH branches
    // clear it again straight after.
    webview_client(1);
    webview.requestFocus();
    webview.getSettings().setDefaultFontSize(20);
    // Each City case holds its own position table, numbered like the items in that City's spinner2
    // array.
    switch (City) {
    case 1:
        switch (position) {
        case 0:
            myURL = "http://www.nhi.gov.tw/PDA/index.aspx";
            break;
        case 1:
            myURL = "http://www.bli.gov.tw/pda";
            break; 
        case 2:
            myURL = "http://hospital.kingnet.com.tw/medicine/";
            break;
        case 3:
            myURL = "https://www.nhi.gov.tw/SpecialMaterial/SpecialMaterial.aspx";
            break;
        }
        break;    
    case 2:
        switch (position) {
        case 0:
            myURL = "https://reg.ntuh.gov.tw/webadministration/clinictable.aspx";
            getCGMH("台大醫院",myURL);return;
        case 1:
            myURL = "http://webreg.tpech.gov.tw/RegOnline1.aspx";
            break; 
        case 2:
            myURL = "http://m.vghtpe.gov.tw:8080/MobileWeb/roomsta/home.do";
            break;
        case 3:
        	myURL = "https://services.chgh.org.tw/reg/";
            break; 
        case 4:
            myURL = "http://webreg.shutien.org.tw/";
            break; 
        case 5:
            myURL = "https://tpreg.mmh.org.tw/Query.aspx?Lang=C";
            getCGMH("馬偕醫院(台北)",myURL);return;
        case 6:
            myURL = "http://www2.ndmctsgh.edu.tw/opd_vr1-1/opd_home1.asp";
            break; 
        case 7:
            myURL = "http://203.71.89.14/newreg.php"; 
            break; 
        case 8:
        	myURL = "http://www.wanfang.gov.tw/";   
            break;
        case 9:
            myURL = "https://reg.cgh.org.tw/tw/reg/main_09.jsp";
            break;
        case 10:
            myURL = "https://regis.skh.org.tw/regisn/WebForm1.aspx";
            break;
        case 11:
            myURL = "https://www.tahsda.org.tw/newregister/index.php";        
            break;
        case 12:
            myURL = "http://61.66.117.10/taipei/regmain.htm";
            break;
        case 13:
            myURL = "http://www.drhuang168.com.tw/reservation/reservation.html";
            break;
        case 14:
            myURL = "http://www.fepc.com.tw/web_netreg2/web_netreg_netreg_div.asp";
            break;
        case 15:
            myURL = "https://reg.ntuh.gov.tw/WebAdministration/defaultT2.aspx";
        	break;
        case 16:
            myURL = "http://59.120.35.134/NetReg/KReg/DivList.aspx?Func=Reg";
            getCGMH("中心診所(掛號)",myURL);return;
        case 17:
            myURL = "http://webreg.postal.com.tw/post.php";   
            break;
        case 18:
            myURL = "http://www.gandau.gov.tw/IdxGp3/webreg/frame6.htm";    
            break;
        case 19:
            myURL = "http://iregister.pojengh.com.tw/Select/frmQuery.aspx";    
            break;
        }
        break;    
    case 3:
        switch (position) {
        case 0:
            myURL = "http://www.tzuchi.com.tw/tzuchi/Register_GeneralContent/?ContentType=1&IdentityID=75";
            break;
        case 1:
            myURL = "https://tsreg.mmh.org.tw/Query.aspx?Lang=C";
            getCGMH("馬偕(淡水)",myURL);return;
        case 2:
            myURL = "https://reg.tph.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";   
            getCGMH("台北醫院",myURL);return;
        case 3:
        	myURL = "http://eng.shh.org.tw/reg/UI/C/C10200.aspx";  
            break; 
        case 4:
        	myURL = "http://pali.bali.doh.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break;
        case 5:
            myURL = "https://hos.femh.org.tw/newfemh/Mobile/wregs.aspx";
            break;
        case 6:
            myURL = "http://webreg.cth.org.tw/CthWebReg/WebReg/query_cancel.aspx?order=chkreg&district=A";
            break;
        case 7:
            myURL = "http://www.cthyh.org.tw/netreg_ks2/fromdivreg.asp";
        	break; 
        case 8:
            myURL = "http://www.eck.org.tw/EckNetReg/KReg/DivList.aspx?Func=Reg";
        	break;
        case 9:
        	myURL = "http://bsobs-yoyo.vision.com.tw/ScheduleRegis.aspx";
            break; 
        case 10:
            myURL = "https://reg.cgh.org.tw/tw/reg/main_09.jsp";
            break;
        case 11:
            myURL = "http://www.pcchh.com.tw/online.php";
            break;
        case 12:
            myURL = "http://webreg.cth.org.tw/CthWebReg/WebReg/query_cancel.aspx?order=chkreg&district=B";
            break;
        case 13:
            myURL = "http://117.56.223.197:8080/OPDREGWEB/?Area=A";
            break;
        case 14:
            myURL = "http://117.56.223.197:8080/OPDREGWEB/?Area=B";
            break;
        case 15:
            myURL = "http://www.hospital.fju.edu.tw/QueryReg";
            break; 
        }
        break;    
    case 4:
        switch (position) {
        case 0:
            myURL="http://www.tzuchi.com.tw/tzuchi/Register_GeneralContent/?ContentType=1&IdentityID=75";
            break;
        case 1:
        	myURL = "http://register.vghtc.gov.tw/register/";
            break;
        case 2:
            myURL = "http://registry.pulivh.gov.tw/lgfrm.asp?Dir2=1";
            break;
        case 3:
            myURL = "http://web1.fyh.mohw.gov.tw/oinetregweb/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 4:
            myURL = "http://www.jah.org.tw/netreg/Rindex.asp?m=99&m1=4&m2=428&gp=29";
            break;
        case 5:
            myURL = "http://www.ccgh.com.tw/html/webap.aspx?pagetype=3&otherkind=1";
            getCGMH("澄清醫院(中港)",myURL);return;
        case 6:
            myURL = "http://www2.ccgh.com.tw/PT/pt_reg/";
            break;
        case 7:
            myURL = "http://www.cmuh.cmu.edu.tw/web/guest/onlineappointment"; 
            break; 
        case 8:
            myURL = "http://www.csh.org.tw/Register/Register.aspx";    
            break;
        case 9:
            myURL = "http://rg.sltung.com.tw/";
            break;
        case 10:
            myURL = "http://www.lshosp.com.tw/netreg/netreg.ASP"; 
            break;
        case 11:
            myURL = "http://www.ktgh.com.tw/Reg_Index.asp?CatID=19&ModuleType=Y";
            break;
        case 12:
            myURL = "http://www.auh.org.tw/web/onlineappointment.php";
            break;
        }
        break;    
    // Only City 5 has a default, so any position past 11 still gets a page.
    case 5:
        switch (position) {
        case 0:
        	myURL = "http://www.hosp.ncku.edu.tw/tandem/DeptUI.aspx";
            break;
        case 1:
            myURL = "http://www.chimei.org.tw/97_newindex/layers2/chimei/cmh_opdtime97.html";
            break;
        case 2:
            myURL = "https://tnweb.tnhosp.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 3:
        	myURL = "http://webreg.cnpc.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break; 
        case 4:
            myURL = "https://w3.ccd.gov.tw/netreg/netreg.ASP";
            break;
        case 5:
            myURL = "http://www.tmh.org.tw/WebRegister/RegService0.aspx";
            break;
        case 6:
        	myURL = "http://59.125.233.216/sinlau/rt01/";
            break; 
        case 7:
        	myURL = "http://59.125.233.215/matou/rt01/";
        	break; 
        case 8:
            myURL = "http://reg.vhyk.gov.tw/lgfrm.asp?Dir2=1";
            break;
        case 9:
        	myURL = "http://114.33.175.178/";
            break; 
        case 10:
            myURL = "http://www.kgh.com.tw/register/netreg.html";
            break; 
        case 11:
            myURL = "http://www.tmanh.org.tw/service/service_3.php";
            break; 
        default:
            myURL = "http://pali.bali.doh.gov.tw/netreg/ChooseDep.asp?subseq=Y";
        }
        break;
    case 6:
        switch (position) {
        case 0:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=T";
            getCGMH("鳳山醫院",myURL);return;
        case 1:
            myURL = "https://webreg.vghks.gov.tw/wps/portal/web/onlinereg";
            getCGMH("高雄榮總",myURL);return;
        case 2:
            myURL = "https://806.mnd.gov.tw/register/lgfrm.aspx?Dir2=1+wrdB&Thekey=wrdB";
            getCGMH("高雄總醫院",myURL);return;
        case 3:
            myURL = "http://www.kmuh.org.tw/KMUHWeb/Pages/P02Register/ShowContent.aspx?page=NetReg.html";
            break;
        case 4:
            myURL = "http://www.kmhk.org.tw/online/index.asp";
            break;
        case 5:
            myURL = "http://www.kmtth.org.tw/netreg/NetReg.asp";
            break;
        case 6:
            myURL = "http://newnetreg.chis.mohw.gov.tw/oiNetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 7:
            myURL = "http://www3.edah.org.tw/E-DA/WebRegister/";
            break;
        case 8:
            myURL = "http://www.yuanhosp.com.tw/front/bin/ptlist.phtml?Category=102029";
            break;
        case 9:
            myURL = "http://www.joseph.org.tw/AppointClient/ShowSchedul.aspx";
            break;
        case 10:
            myURL = "http://59.125.151.69/netreg/sub_page03.asp";
            break;
        case 11:
            myURL = "http://1637.tw/07-7676688/Theme/time.html";
            break;
        case 12:
            myURL = "http://reg.kmuh.gov.tw/netreg/RegQueryUI.aspx";
            break;
        }
        break;
    case 7:
        switch (position) {
        case 0:
            myURL = "http://wroom.vision.com.tw/default.aspx";
            break;
        }
        break;    
    case 8:
        switch (position) {
        case 0:
            myURL = "http://reg.tph.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 1:
            myURL = "http://netreg.kln.mohw.gov.tw/OINetReg.Reg/Reg_RegConfirm.aspx";
            break; 
        case 2:
        	myURL = "http://tyghnetreg.tygh.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 3:
            myURL = "http://www03.taic.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx"; 
            break; 
        case 4:
            myURL = "http://chyiwww01.chyi.mohw.gov.tw/ChooseDep.asp?subseq=Y";
            break;
        case 5:
            myURL = "http://163.29.108.239/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 6:
            myURL = "http://netreg.pngh.mohw.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break; 
        case 7:
            myURL = "http://web2.ttyl.mohw.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break; 
        case 8:
            myURL = "http://server.ttpc.mohw.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break;
        case 9:
            myURL = "http://webreg.cnpc.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break; 
        case 10:
            myURL = "https://w3.ccd.gov.tw/OINetReg/OINetReg.Reg/Reg_RegConfirm.aspx";
            break;
        case 11:
            myURL = "https://netreg.kmhp.mohw.gov.tw/netreg/netreg.asp";
            getCGMH("金門醫院", myURL);return;
        case 12:
            myURL = "http://eng.shh.org.tw/reg/UI/C/C10200.aspx";
            break; 
        case 13:
            myURL = "http://163.29.77.236/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 14:
            myURL = "http://netreg01.nant.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break; 
        case 15:
            myURL = "http://netreg.pnhb.mohw.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break;
        case 16:
            myURL = "http://webreg.hwln.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 17:
            myURL = "http://pali.balipc.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break;
        case 18:
            myURL = "http://netreg.tait.mohw.gov.tw/netreg/ChooseDep.asp?subseq=Y";
            break;
        }
        break;    
    case 9:
        switch (position) {
        case 0:
            myURL = "http://netreg.kln.mohw.gov.tw/OINetReg.Reg/Reg_RegConfirm.aspx";
            break;
        }
        break;    
    case 10:
        switch (position) {
        case 0:
        	myURL = "http://tyghnetreg.tygh.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 1:
        	myURL = "http://rms.sph.org.tw/sphrms/rms-sph.htm";
            break; 
        case 2:
        	myURL = "http://tyvh21.tyvh.gov.tw/login.asp?Dir2=1";
            break; 
        case 3:
            myURL = "http://netreg.e-ms.com.tw/netreg/";
            break;
        case 4:
        	myURL = "http://www.yeezen.com.tw/netreg/";
            break; 
        case 5:
        	myURL = "http://61.218.113.180:1230/WebReg/ym/reg/RegDiv.jsp";
        	break;
        }
        break;    
    case 11:
        switch (position) {
        case 0:
            myURL = "https://reg.ntuh.gov.tw/webadministration/Query.aspx";
            break;
        case 1:
          	myURL = "http://59.124.169.149:8080/lgfrm.asp?Dir2=1";
            break;		  
        case 2:
            myURL = "https://hcreg.mmh.org.tw/Query.aspx?Lang=C";
            break;
        case 3:
        	myURL = "http://211.79.132.2/lgfrm.asp?Dir2=1";
            break;
        case 4:
          	myURL = "https://reg.cgh.org.tw/tw/reg/main_09.jsp";
        	break;
        case 5:
          	myURL = "http://www.tyh.com.tw/netreg/MainWebRegister.aspx";
        	break;
        case 6:
          	myURL = "https://play.google.com/store/apps/details?id=com.frihed.hospital.register.chujen";
            getCGMH("竹仁婦幼診所",myURL);return;
        }
        break;    
    case 12:
        switch (position) {
        case 0:
        	myURL = "http://60.249.72.231/reg/WebRegISAPI.dll/l12uuoc1PuoP7tvLyOruIG/$/";
            break;
        case 1:
      	    myURL = "http://app2.weigong.org.tw/WebReg/ym/reg/Reg?act=select&task=divisionreg"; 
        	break;
        }
        break;    
    case 13:
        switch (position) {
        case 0:
        	myURL = "http://163.29.77.236/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 1:
      	    myURL = "http://www.cch.org.tw/opd/Service-e.aspx";
        	break; 
        case 2:
      	    myURL = "https://www.scmh.org.tw/Register.aspx?Kind=2";
        	break; 
        case 3:
            myURL = "https://www.cbshow.org.tw/changbin/Register.aspx?Kind=3";
            break;
        case 4:
      	    myURL = "http://www.bc.cch.org.tw/bcrg/opd/Service-e.aspx";
      	    break; 
        case 5:
            myURL = "http://netreg.yuanrung.com.tw/NetReg/KReg/DivList.aspx";
            getCGMH("員榮醫院",myURL);return;
        }
        break;  
    case 14:
        switch (position) {
        case 0:
        	myURL = "https://reg.ntuh.gov.tw/webadministration/WebAdminFirstPage.aspx?HospCode=Y0";
            break;
        case 1:
      	    myURL = "http://www.stjoho.org.tw/www2012/guide4.aspx?l=afab3";
        	break; 
        case 2:
      	    myURL = "http://d6www.hosp.ncku.edu.tw/tg.web/Appointment/frmAppointment_Divisions.aspx";
        	break; 
        case 3:
        	myURL = "http://www.bh.cmu.edu.tw/cmubh/service/service_3.php";
            break;
        case 4:
        	myURL = "http://dachen.tcm.tw/index06.php";
            break;
        }
        break;  
    case 15:
        switch (position) {
        case 0:
        	myURL = "http://www2.cych.org.tw/WebToNewRegister/opdregister.aspx";
            break;
        case 1:
      	    myURL = "http://reg1.stm.org.tw/reg.htm"; 
        	break; 
        case 2:
      	    myURL = "http://www.tzuchi.com.tw/tchw/opdreg/SecList.aspx";
        	break; 
        case 3:
            myURL = "http://tre.vhcy.gov.tw/lgfrm.asp?Dir2=1";
            break;
        case 4:
            myURL = "http://reg.vhwc.gov.tw/lgfrm.asp?Dir2=1";
            break;
        }
        break;  
    case 16:
        switch (position) {
        case 0:
      	    myURL = "http://wwww.pntn.mohw.gov.tw/netreg/netreg.asp";
            break;
        case 1:
      	    myURL = "http://netreg.pnhb.mohw.gov.tw/netreg/";
        	break; 
        case 2:
            myURL = "http://www.tsmh.com.tw/~webapp/b/web_dg/webreg/netreg1.php";
            break;
        case 3:
      	    myURL = "https://www.ptch.org.tw/network/reg_opdForm.asp";
        	break; 
        case 4:
        	myURL = "http://www.fy.org.tw/RG/index.html"; 
            break;
        case 5:
      	    myURL = "http://59.125.252.137:8080/webregk/MainViewN"; 
        	break; 
        }
        break; 
    case 17:
        switch (position) {
        case 0:
      	    myURL = "http://www.pohai.org.tw/pohai/index.php?option=com_wrapper&Itemid=204";
      	    getCGMH("羅東博愛醫院", myURL);return;
        case 1:
      	    myURL = "http://netreg.smh.org.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
        	break; 
        }
        break;    
    case 18:
        switch (position) {
        case 0:
      	    myURL = "http://www.tzuchi.com.tw/tzuchi/Register_GeneralContent/?ContentType=1&IdentityID=75";
            break;
        case 1:
      	    myURL = "http://www.tzuchi.com.tw/tzuchi/Register_GeneralContent/?ContentType=1&IdentityID=185&in1=1"; 
        	break; 
        case 2:
        	myURL = "http://webreg.hwln.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx"; 
        	break; 
        case 3:
        	myURL = "http://www.mch.org.tw/registration_want.aspx?idnum=20";
        	break; 
        case 4:
        	myURL = "http://register.vhyl.gov.tw/tre/lgfrm.asp?Dir2=1";
        	break; 
        case 5:
        	myURL = "http://210.69.56.13/lgfrm.asp?Dir2=1";
        	break; 
        }
        break;  
    case 19:
        switch (position) {
        case 0:
      	    myURL = "http://www.tzuchi.com.tw/tzuchi/Register_GeneralContent/?ContentType=1&IdentityID=186&in1=1"; 
        	break; 
        case 1:
      	    myURL = "https://ttreg.mmh.org.tw/Query.aspx?Lang=C";
        	break; 
        }
        break;  
    case 20:
        switch (position) {
        case 0:
        	myURL = "http://netreg01.nant.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NetReg.aspx";
            break;
        case 1:
        	myURL = "http://www.csshow.org.tw/new_treatment/treatment_06.asp";
        	break; 
        case 2:
      	    myURL = "http://www2.cch.org.tw/YMRG/opd/Service-e3.aspx";
        	break; 
        }
        break;  
    case 21:
        switch (position) {
        case 0:
        	myURL = "http://registration.aftygh.gov.tw/lgfrm.asp?Dir2=1";
            break;
        case 1:
        	myURL = "http://124.219.53.35/lgfrm.asp?Dir2=1";
        	break; 
        case 2:
        	myURL = "http://59.124.15.199/register/lgfrm.asp?Dir2=1";
        	break; 
        case 3:
        	myURL = "http://web-reg-server.803.org.tw/TRE/lgfrm.asp?Dir2=1";
        	break; 
        case 4:
        	myURL = "http://web-reg-server.803.org.tw/TRE/lgfrm.asp?Dir2=1";
        	break; 
        case 5:
        	myURL = "http://webreg.802.org.tw/tre/lgfrm.aspx?Dir2=1&Thekey=oi6t";
        	break; 
        case 6:
        	myURL = "http://reg.814.mnd.gov.tw/lgfrm.asp?Dir2=1+TOAZ";
        	break; 
        case 7:
        	myURL = "http://reg.805.mnd.gov.tw/lgfrm.asp?Dir2=1";
        	break; 
        }
        break;  
    case 22:
    	switch (position) {
        case 0:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=1";
            getCGMH("台北長庚",myURL);return;
        case 1:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=8";
            getCGMH("高雄長庚",myURL);return;
        case 2:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=2";
            getCGMH("基隆長庚",myURL);return;
        case 3:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=3";
            getCGMH("林口長庚",myURL);return;
        case 4:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=5";
            getCGMH("桃園長庚",myURL);return;
        case 5:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=M";
            getCGMH("雲林長庚",myURL);return;
        case 6:
            myURL = "https://register.cgmh.org.tw/Department.aspx?dpt=6";
            getCGMH("嘉義長庚",myURL);return;
        }
        break;   
  	// City 0 and any City without a case use this short list. A position past 5, like any position
  	// missing from a table, leaves myURL as the previous call set it, and that page loads again.
  	default:
        switch (position) {
        case 0:
            myURL = "https://reg.ntuh.gov.tw/webadministration/clinictable.aspx";
            break;
        case 1:
            myURL = "https://www.chgh.org.tw/reg/";
            break;
        case 2:
            myURL = "http://tpreg.mmh.org.tw/OpdProgress.aspx";
            break;
        case 3:
            myURL = "http://tsreg.mmh.org.tw/OpdProgress.aspx";
            break;	
        case 4:
            myURL = "http://reg07.mmh.org.tw/reg07/OpdProgress.aspx";
            break;	
        case 5:
            myURL = "http://reg05.mmh.org.tw/reg05/OpdProgress.aspx";
            break;	
        }
        break;          
  	}
   
    // Reached only by branches that did not return through getCGMH.
    webview.loadUrl(myURL.toString());
    return;
   }

/**
 * Progress lookup with the same steps and table layout as getRegistered. Both are indexed by the
 * same spinner2 array for the City, so a position names one entry in either mode and in getMAP.
 */
void getURL(int City,int position) {
    xErr=0;
	Pos=position;
    // The settings object is kept so that single cases can adjust the font size again before
    // loading.
    WebSettings settings = webview.getSettings();
    settings.setDefaultFontSize(20);
    webview_client(1);
    webview.requestFocus();
    // As in getRegistered, a position with no case leaves myURL unchanged and the earlier page is
    // reloaded.
    switch (City) {
    case 1:
        switch (position) {
        case 0:
            myURL = "http://www.nhi.gov.tw/PDA/index.aspx";
            break;
        case 1:
            myURL = "http://www.bli.gov.tw/pda";
            break;
        case 2:
            myURL = "http://hospital.kingnet.com.tw/medicine/";
            break;
        case 3:
            myURL = "https://www.nhi.gov.tw/SpecialMaterial/SpecialMaterial.aspx";
            break;
        }
        break;
    case 2:
        switch (position) {
        case 0:
            settings.setDefaultFontSize(15);
            myURL = "https://reg.ntuh.gov.tw/webadministration/ClinicCurrentLightNoByDeptCode.aspx";
            getCGMH("台大醫院",myURL);return;
        case 1:
        	myURL = "http://webreg.tpech.gov.tw/RegOnline2_1.aspx?ChaId=A104&tab=2";
            break;
        case 2:
        	myURL = "http://m.vghtpe.gov.tw:8080/MobileWeb/roomsta/selinit.do";
            break;
        case 3:
            myURL = "http://services.chgh.org.tw/chghquery/Query.php";
            break; 
        case 4:
            myURL = "http://webreg.shutien.org.tw/checkreg.aspx";
            break; 
        case 5:
            myURL = "https://tpreg.mmh.org.tw/OpdProgress.aspx";
            getCGMH("馬偕醫院(台北)",myURL);return;
        case 6:
            myURL = "http://www2.ndmctsgh.edu.tw/PatientNo/PatientNoWeb.aspx";
            break; 
        case 7:
            myURL = "http://tmuh.tmu.edu.tw/service/process";        	
            break;
        case 8:
        	myURL = "http://wfh.tmu.edu.tw/W402008web_new/opd_query.asp";   
            break;
        case 9:
            myURL = "https://reg.cgh.org.tw/tw/reg/RealTimeTable.jsp";
            break;
        case 10:
            myURL = "https://regis.skh.org.tw/regisn/RegistQueryProgress.aspx";
            break;
        case 11:
            myURL = "http://www.tahsda.org.tw/newregister/Call_Number.php";
            break;
        case 12:
            myURL = "http://61.66.117.10/cmuh/introduction/layout_4/?did=11111&id=846";
        	break;
        case 13:
            myURL = "http://wroom.vision.com.tw/MainPage/ClinicInfo.aspx?CliID=x8Cacxgud3lTGu%2fp0K69TA==#WInfos";
        	break;
        case 14:
            myURL = "http://www.fepc.com.tw/clinic_now.asp";
            break;
        case 15:
            myURL = "http://bhapp.ntuh.gov.tw/ntuh_web/";
        	break;
        case 16:
            myURL = "http://59.120.35.134/NetReg/KQueryStatus/QueryStatusList.aspx";
            getCGMH("中心診所(看診進度",myURL);return;
        case 17:
            myURL = "http://webreg.postal.com.tw/docsch_list.php";   
            break;
        case 18:
            myURL = "https://goo.gl/A5h1w7";
            break;
        case 19:
            myURL = "http://iregister.pojengh.com.tw/Scheduling/frmALL.aspx";    
            break;
        }
        break;    
    case 3:
        switch (position) {
        case 0:
            myURL = "http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=XDWSopd";
            break;
        case 1:
            myURL = "https://tsreg.mmh.org.tw/OpdProgress.aspx";
            getCGMH("馬偕(淡水)",myURL);return;
        case 2:
            myURL = "http://reg.tph.mohw.gov.tw/WebAppTPHOSP/Home/RegRoomList";   
            getCGMH("台北醫院",myURL);return;
        case 3:
        	myURL = "http://shh.tmu.edu.tw/shhreg1/UI/C/C10400.aspx";  
            break; 
        case 4:
            myURL = "http://pali.bali.doh.gov.tw/netreg/QryNum.asp";
            break;
        case 5:
            myURL = "https://hos.femh.org.tw/newfemh/mobile/mvisit.aspx";
            break;
        case 6:
            myURL = "http://webreg.cth.org.tw/CthWebReg/WebReg/clinic_query.aspx?order=clinic&district=A"; 
        	break;
        case 7:
            myURL = "http://www.cthyh.org.tw/netreg_ks2/ClinicStatus.asp"; 
        	break;
        case 8:
            myURL = "http://www.eck.org.tw/EckNetReg/KQueryStatus/QueryStatusList.aspx"; 
        	break;
        case 9:
            myURL = "http://wroom.vision.com.tw/MainPage/ClinicInfo.aspx?CliID=X7yWlMWUo%2fY%2flSncXk5IRg==";  
            break; 
        case 10:
            myURL = "https://reg.cgh.org.tw/tw/reg/RealTimeTable.jsp";
            break;
        case 11:
            myURL = "http://www.pcchh.com.tw/query.php";
            break;
        case 12:
            myURL = "http://webreg.cth.org.tw/CthWebReg/WebReg/clinic_query.aspx?order=clinic&district=B";
            break;
        case 13:
            myURL = "http://117.56.223.197:8080/OPDREGWEB/?Area=A";
            break;
        case 14:
            myURL = "http://117.56.223.197:8080/OPDREGWEB/?Area=B";
            break;
        case 15:
        	myURL = "http://www.hospital.fju.edu.tw/Process";
        	break;
        }
        break;    
    case 4:
        switch (position) {
        case 0:
        	myURL = "http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=TCWSopd";
            break;
        case 1:
        	myURL = "https://www.vghtc.gov.tw/APIPage/OutpatientProcess";
            break;
        case 2:
            myURL = "http://registry.pulivh.gov.tw/stepF1.asp";
            break;
        case 3:
            myURL = "http://web1.fyh.mohw.gov.tw/nr_tah/";
            break;
        case 4:
        	myURL = "http://www.jah.org.tw/netreg/oposch.asp?m=99&m1=4&m2=31";
            break;
        case 5:
            myURL = "http://www.ccgh.com.tw/html/webapprogress.aspx?pagetype=3&otherkind=5&pageno=0"; 
        	getCGMH("澄清醫院(中港)",myURL);return;
        case 6:
            myURL = "http://www2.ccgh.com.tw/PT/pt_reg/clinic_online_menu.asp";
            break;
        case 7:
            myURL = "http://www.cmuh.cmu.edu.tw/web/clinicprogress.php"; 
            break; 
        case 8:
            myURL = "http://www.csh.org.tw/VRProgress/VRProgressA.aspx";
            break;
        case 9:
            myURL = "http://rg.sltung.com.tw/division2.htm";
            break;
        case 10:
            myURL = "http://www.lshosp.com.tw/OINetReg/OINetReg.Reg/Reg_NumberInq.aspx";
            break;
        case 11:
            myURL = "http://www.ktgh.com.tw/Reg_Clinic_Progress.asp?CatID=38&ModuleType=Y";
            break;
        case 12:
            myURL = "http://www.auh.org.tw/reg/query62.htm";
            break;
        }
        break;    
    case 5:
        switch (position) {
        case 0:
        	myURL = "http://www.hosp.ncku.edu.tw/tandem/DeptUI.aspx?type=2";
            break;
        case 1:
            myURL = "http://www.chimei.org.tw/left/register/progress/qprogress.asp";
            break;
        case 2:
            myURL = "https://tnweb.tnhosp.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_NumberInq.aspx";
            break;
        case 3:
            myURL = "http://webreg.cnpc.gov.tw/netreg/QryNum.asp";
            break; 
        case 4:
            myURL = "https://w3.ccd.gov.tw/OINetReg/OINetReg.Reg/Reg_NumberInq.aspx";
            getCGMH("胸腔病院", myURL);return;
        case 5:
            myURL = "http://www.tmh.org.tw/WebRegister/RegService4.aspx";
            break;
        case 6:
        	myURL = "http://59.125.233.216/sinlau/rt01/SLHPage7.aspx";
            break; 
        case 7:
        	myURL = "http://59.125.233.215/matou/RT01/SLHPage7.aspx";
        	break; 
        case 8:
            myURL = "http://reg.vhyk.gov.tw/stepF1.asp";
            break;
        case 9:
        	myURL = "http://www.ybl-clinic.com.tw/V_Num.php";
            break; 
        case 10:
            myURL = "http://www.kgh.com.tw/view/index.html";
            break; 
        case 11:
            myURL = "http://www.tmanh.org.tw/service/ah/query62.htm";
            break; 
        // Any other City 5 position falls back to one fixed progress page.
        default:
            myURL = "http://pali.bali.doh.gov.tw/netreg/QryNum.asp";
        }
        break;
    case 6:
        switch (position) {
        case 0:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=T";
            break;
        case 1:
            myURL = "https://webreg.vghks.gov.tw/wps/portal/web/realtimequery";
            getCGMH("高雄榮總",myURL);return;
        case 2:
            myURL = "http://806.mnd.gov.tw/p/index.php?t=b";
            break;
        case 3:
            myURL = "http://www.kmuh.org.tw/KMUHWeb/Pages/P02Register/OPDSeqQuery/Index.aspx";
            break;
        case 4:
            myURL = "http://www.kmhk.org.tw/pro/opdlights.asp";
            break;
        case 5:
            myURL = "http://www.kmtth.org.tw/pro/opdlights_select.asp";
            break;
        case 6:
            myURL = "http://newnetreg.chis.mohw.gov.tw/NR_Pntn/Outpatient_Data.aspx";
            break;
        case 7:
            myURL = "http://www3.edah.org.tw/E-DA/WebRegister/ProcessMainDept.jsp";
            break;
        case 8:
            myURL = "http://www.yuanhosp.com.tw/front/bin/ptdetail.phtml?Part=webreg002&PreView=1";
            break;
        case 9:
            myURL = "http://www.joseph.org.tw/index.php?rurl=opdstatus.php";
            break;
        case 10:
            myURL = "http://59.125.151.69/netreg/sub_page06.asp";
            break;
        case 11:
            myURL = "http://wroom.vision.com.tw/MainPage/ClinicInfo.aspx?CliID=morOBT429yOlz%2fcoiBlUHw==";
            break;
        case 12:
            myURL = "http://reg.kmuh.gov.tw/netreg/curClinicUI.aspx";
            break;
        }
        break;
    case 7:
        switch (position) {
        case 0:
            myURL="http://wroom.vision.com.tw/default.aspx";
            break;
        }
        break;    
    case 8:
        switch (position) {
        case 0:
            myURL="https://www.ptph.gov.tw/nr/outpatient_data.aspx";
            getCGMH("台北醫院",myURL);return;
        case 1:
            myURL="http://netreg.kln.mohw.gov.tw/Outpatient.Web/outpatient_data.aspx";
            break;
        case 2:
            myURL="http://tyghnetreg.tygh.mohw.gov.tw/RegMobileWeb/Home/RegRoomList";
            break;
        case 3:
            myURL="http://www02.taic.mohw.gov.tw/NR_Tah/Outpatient_Data.aspx";
            break;
        case 4:
            myURL="http://chyiwww01.chyi.mohw.gov.tw/QryNum.asp";
            break;
        case 5:
            myURL="http://163.29.108.239/OINetReg/OINetReg.Reg/Reg_NumberInq.aspx";
            break;
        case 6:
            myURL="http://netreg.pngh.mohw.gov.tw/netreg/QryNum.asp";
            break;
        case 7:
            myURL="http://web2.ttyl.mohw.gov.tw/netreg/QryNum.asp";
            break;
        case 8:
            myURL="http://server.ttpc.mohw.gov.tw/netreg/QryNum.asp";
            break;
        case 9:
            myURL="http://webreg.cnpc.gov.tw/netreg/QryNum.asp";
            break;
        case 10:
            myURL="https://w3.ccd.gov.tw/OINetReg/OINetReg.Reg/Reg_NumberInq.aspx";
            break;
        case 11:
            myURL="https://netreg.kmhp.mohw.gov.tw/netreg/netreg.asp";
            getCGMH("金門醫院", myURL);return;
        case 12:
            myURL="http://shh.tmu.edu.tw/shhreg1/UI/C/C10100.aspx#env1";
            break;
        case 13:
            myURL="http://www.chhw.mohw.gov.tw/light/?aid=301&type=al";
            break;
        case 14:
            myURL="http://netreg01.nant.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_OutpatientInq.aspx";
            break;
        case 15:
            myURL="http://netreg.pnhb.mohw.gov.tw/netreg/QryNum.asp";
            break;
        case 16:
            myURL="http://www.hwln.mohw.gov.tw/?aid=601";
            break;
        case 17:
            myURL="http://pali.balipc.gov.tw/netreg/QryNum.asp";
            break;
        case 18:
            myURL="http://netreg.tait.mohw.gov.tw/netreg/QryNum.asp";
            break;
        }
        break;    
    case 9:
        switch (position) {
        case 0:
            myURL="http://netreg.kln.mohw.gov.tw/Outpatient.Web/outpatient_data.aspx";
            break;
        }
        break;    
    case 10:
        switch (position) {
        case 0:
            myURL = "http://tyghnetreg.tygh.mohw.gov.tw/RegMobileWeb/Home/RegRoomList";
            break;
        case 1:
        	myURL = "http://rms.sph.org.tw/sphrms/rms_querysp.asp";
            break; 
        case 2:
        	myURL = "http://tyvh21.tyvh.gov.tw/stepF1.asp";
            break; 
        case 3:
            myURL = "http://www.e-ms.com.tw:2051/";
            break;
        case 4:
        	myURL = "http://www.yeezen.com.tw/YZClinicStatus.aspx";
            break; 
        case 5:
        	myURL = "http://61.218.113.180:1230/WebReg/ym/reg/ViewInfo.jsp";
        	break;
        }
        break;    
    case 11:
        switch (position) {
        case 0:
            myURL = "http://www.hch.gov.tw/doc/newreg.html";
            break;
        case 1:
          	myURL = "http://59.124.169.149";
            break;
        case 2:
            myURL = "https://hcreg.mmh.org.tw/OpdProgress.aspx?Lang=C";
            break;
        case 3:
        	myURL = "http://211.79.132.2/stepF1.asp";
            break;
        case 4:
          	myURL = "https://reg.cgh.org.tw/tw/reg/RealTimeTable.jsp";
        	break;
        case 5:
            myURL = "http://www.tyh.com.tw/netreg/MainWebProcess.aspx";
        	break;
        case 6:
            myURL = "http://wroom.vision.com.tw/MainPage/ClinicInfo.aspx?CliID=nt086hbbA3DcW%2BbqGEuKiw==#WInfos";
            break;
        }
        break;    
    case 12:
        switch (position) {
        case 0:
        	myURL = "http://www.dachien.com.tw/nownumber.php";
            break;
        case 1:
      	    myURL = "http://app2.weigong.org.tw/WebReg/ym/reg/Reg?act=select&task=viewinfo"; 
        	break;
        }
        break;    
    case 13:
        switch (position) {
        case 0:
        	myURL = "http://www.chhw.mohw.gov.tw/light/?aid=301&type=al";
            break;
        case 1:
      	    myURL = "http://www.cch.org.tw/opd/opd_5.aspx";
        	break; 
        case 2:
      	    myURL = "https://www.scmh.org.tw/RegProgress.aspx?Kind=2";
        	break; 
        case 3:
            myURL = "https://www.cbshow.org.tw/changbin/Register.aspx?Kind=3";
            break;
        case 4:
      	    myURL = "http://www.bc.cch.org.tw/bcrg/opd/opd_5.aspx";
        	break; 
        case 5:
            myURL = "http://netreg.yuanrung.com.tw/NetReg/KReg/QueryStatusList.aspx";
            getCGMH("員榮醫院", myURL);return;
        }
        break;  
    case 14:
        switch (position) {
        case 0:
        	myURL = "https://reg.ntuh.gov.tw/webadministration/ClinicCurrentLightNoByDeptCode.aspx?HospCode=Y0";
            break;
        case 1:
      	    myURL = "http://www.stjoho.org.tw/reg/regOrdTime.asp";
        	break; 
        case 2:
      	    myURL = "http://d6www.hosp.ncku.edu.tw/prorate.asp";
        	break;	
        case 3:
        	myURL = "http://www.bh.cmu.edu.tw/cmubh/h_service/h_service.php";
            break;
        case 4:
        	myURL = "http://dachen.tcm.tw/webreg.php?id=&tp=reg5&ip=";
            break;
        }
        break;  
    case 15:
        switch (position) {
        case 0:
        	myURL = "http://www.cych.org.tw/cych_OA/view.aspx";
            break;
        case 1:
      	    myURL = "http://reg1.stm.org.tw/search.asp";
        	break; 
        case 2:
        	myURL = "http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=DLWSopd";
        	break; 
        case 3:
        	myURL = "http://tre.vhcy.gov.tw/stepF1.asp";
        	break; 
        case 4:
        	myURL = "http://reg.vhwc.gov.tw/stepF1.asp";
        	break;
        }
        break;  
    case 16:
        switch (position) {
        case 0:
        	myURL = "http://wwww.pntn.mohw.gov.tw/mobileweb/webpage/RegRoomList.aspx";
            break;
        case 1:
        	myURL = "http://netreg.pnhb.mohw.gov.tw/netreg/QryNum.asp";
        	break;
        case 2:
            myURL = "http://www.tsmh.com.tw/~webapp/b/web_dg/show_web_page.php?edsno=866#";
            break;
        case 3:
      	    myURL = "http://www.ptch.org.tw/network/shw_seqForm.asp";
        	break;
        case 4:
        	myURL = "http://www.fy.org.tw/ListNowRg/ListNowRg.aspx";
            break;
        case 5:
        	myURL = "http://59.125.252.137:8080/webregk/ClinicInfo";
        	break; 
        }
        break; 
    case 17:
        switch (position) {
        case 0:
          	myURL = "http://www.pohai.org.tw/pohai/index.php?option=com_wrapper&Itemid=206";
        	getCGMH("羅東博愛醫院", myURL);return;
        case 1:
        	myURL = "http://netreg.smh.org.tw/OINetReg/OINetReg.Reg/Reg_NumberInq.aspx";
            break;
        }
        break;    
    case 18:
        switch (position) {
        case 0:
      	    myURL = "http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=HLWSopd";
            break;
        case 1:
        	myURL = "http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=ULWSopd";
        	break;
        case 2:
        	myURL = "http://server.hwln.doh.gov.tw/netreg/QryNum.asp";
        	break;
        case 3:
        	myURL = "http://www.mch.org.tw/opd_query/Schedule_Query.aspx";
        	break;
        case 4:
        	myURL = "http://register.vhyl.gov.tw/tre/stepF1.asp";
        	break; 
        case 5:
        	myURL = "http://register.flvh.gov.tw/stepF1.asp";
        	break;                        
        }
        break;  
    case 19:
        switch (position) {
        case 0:
      	    myURL = "http://www.tzuchi.com.tw/tchw/opdreg/opdstatus/loginstatus.aspx?DShospital=GSWSopd";
        	break;
        case 1:
      	    myURL = "https://ttreg.mmh.org.tw/OpdProgress.aspx?Lang=C";
        	break; 
        }
        break;  
    case 20:
        switch (position) {
        case 0:
        	myURL = "http://netreg01.nant.mohw.gov.tw/OINetReg/OINetReg.Reg/Reg_OutpatientInq.aspx";
            break;
        case 1:
        	myURL = "http://www.csshow.org.tw/new_convenient/convenient_01.asp";
        	break;
        case 2:
      	    myURL = "http://www2.cch.org.tw/YMRG/opd/Service-e.aspx";
        	break; 
        }
        break;  
    case 21:
        switch (position) {
        case 0:
        	myURL = "http://dsdn.aftygh.gov.tw/mnd804_web/index.html";
            break;
        case 1:
        	myURL = "http://124.219.53.35/his/opdq500.asp";
        	break; 
        case 2:
        	myURL = "http://59.124.15.199/register/his/opdq500.asp";
        	break; 
        case 3:
        	myURL = "http://web-reg-server.803.org.tw/TRE/his/opdq500.asp";
        	break; 
        case 4:
        	myURL = "http://web-reg-server.803.org.tw/TRE/his816/opdq500.asp";
        	break;
        case 5:
        	myURL = "https://802.mnd.gov.tw/ListP00220.ShowItemListState.do?StateEvent=InitEvent";
        	getCGMH("高雄總醫院",myURL);return;
        case 6:
        	myURL = "http://reg.814.mnd.gov.tw/his/opdq500.asp";
        	break; 
        case 7:
        	myURL = "http://reg.805.mnd.gov.tw/his/opdq500.asp";
        	break; 
        }
        break;  
    case 22:
    	switch (position) {
        case 0:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=1";
            getCGMH("台北長庚",myURL);return;
        case 1:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=8";
            getCGMH("高雄長庚",myURL);return;
        case 2:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=2";
            getCGMH("基隆長庚",myURL);return;
        case 3:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=3";
            getCGMH("林口長庚",myURL);return;
        case 4:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=5";
            getCGMH("桃園長庚",myURL);return;
        case 5:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=M";
            getCGMH("雲林長庚",myURL);return;
        case 6:
            myURL = "https://register.cgmh.org.tw/Query.aspx?loc=6";
            getCGMH("嘉義長庚",myURL);return;
        }
        break;   
  	// Default list for City 0 and any City without a case, six positions long.
  	default:
        switch (position) {
        case 0:
            myURL = "https://reg.ntuh.gov.tw/webadministration/Query.aspx";
            break;
        case 1:
            myURL = "http://www.chgh.org.tw/chghquery/Query.php";
            break;
        case 2:
            myURL = "http://tpreg.mmh.org.tw/OpdProgress.aspx";
            break;
        case 3:
            myURL = "http://tsreg.mmh.org.tw/OpdProgress.aspx";
            break;
        case 4:
            myURL = "http://reg07.mmh.org.tw/reg07/OpdProgress.aspx";
            break;
        case 5:
            myURL = "http://reg05.mmh.org.tw/reg05/OpdProgress.aspx";
            break;
        }
        break;  
    }
    // Reached only when no case returned through getCGMH.
    webview.loadUrl(myURL.toString());
    return;
   }

/**
 * Map target for a City and position, loading nothing. The result is either an N and E coordinate
 * pair that setMAP appends to its map URL, or a page URL that setMAP opens as it is. It also sets
 * Pos and resets xErr, and a pair with no case returns null.
 */
String getMAP(int City,int position) {
	String xURL ;
	xErr=0;
    Pos = position;
    xURL = null;
    switch (City) {
    case 1:
        switch (position) {
        case 0:
            xURL = "N=25.033194&E=121.54016";
        	break;
        case 1:
        	xURL = "N=25.033233&E=121.51763";
        	break;
        case 2:
            xURL = "http://hospital.kingnet.com.tw/medicine/";
            break;
        case 3:
            xURL = "N=25.033194&E=121.54016";           
            break;
        }
        break;
    case 2:
        switch (position) {
        case 0:
        xURL = "N=25.041574&E=121.517158";
        break;
        case 1:
        xURL = "N=25.050944&E=121.509304";
        break;
        case 2:
        xURL = "N=25.120283&E=121.52014";
        break;
        case 3:
        xURL = "N=25.117952&E=121.522608";
        break;
        case 4:
       	xURL = "N=25.025262&E=121.53722";
        break;
        case 5:
        xURL = "N=25.059186&E=121.522629";
        break;
        case 6:
        xURL = "N=25.01657&E=121.529839";
        break;
        case 7:
        xURL = "N=25.026856&E=121.563656";
		break;
        case 8:
        xURL = "N=24.99973&E=121.557562";
        break;
        case 9:
        xURL = "N=25.036947&E=121.553571";
        break;
        case 10:
        xURL = "N=25.096287&E=121.520376";
        break;
        case 11:
        xURL = "N=25.048125&E=121.547391";
        break;
        case 12:
        xURL = "N=25.082179&E=121.590607";
        break;
        case 13:
        xURL = "N=25.023638&E=121.528571";
        break;
        case 14:
        xURL = "N=25.04309&E=121.510996";
        break;  
        case 15:
        xURL = "N=25.041848&E=121.502469";
       	break;
        case 16:
        xURL = "N=25.041848&E=121.547396";
       	break;
        case 17:
        xURL = "N=25.028584&E=121.518814";
       	break;
        case 18:
        xURL = "N=25.120404&E=121.466196";
      	break;
        case 19:
        xURL = "N=25.0498&E=121.5578";
      	break;
        }
        break;    
    case 3:
        switch (position) {
        case 0:
        xURL = "N=24.986039&E=121.535826";
        break;
        case 1:
       	xURL = "N=25.13903&E=121.461732";
        break;
        case 2:
       	xURL = "N=25.043032&E=121.459565";
        break;
        case 3:
       	xURL = "N=24.993157&E=121.493661";
        break;
        case 4:
        xURL = "N=25.145595&E=121.412315";
        break;
        case 5:
       	xURL = "N=24.997338&E=121.452742";
        break;
        case 6:
        xURL = "N=24.976352&E=121.536019";
        break;
        case 7:
        xURL = "N=25.011904&E=121.517694";
        break;
        case 8:
        xURL = "N=24.938378&E=121.362834";
        break;
        case 9:
        xURL = "N=25.088388&E=121.459211";
        break;
        case 10:
        xURL = "N=25.073005&E=121.661053";
        break;
        case 11:
        xURL = "N=25.001936&E=121.460127";
        break;
        case 12:
        xURL = "N=24.9534219&E=121.503908";
        break;  
        case 13:
        xURL = "N=25.061104&E=121.490802";
        break;
        case 14:
        xURL = "N=25.023477&E=121.457606";
        break;  
        case 15:
        xURL = "N=25.0397332&E=121.4281652";
       	break;
        }
        break;      
    case 4:
        switch (position) {
        case 0:
        xURL ="N=24.194187&E=120.720499";
        break;
        case 1:
       	xURL = "N=24.183794&E=120.603704";
        break;
        case 2:
       	xURL ="N=23.975881&E=120.9958";
        break;
        case 3:
       	xURL ="N=24.242817&E=120.725198";
        break;
        case 4:
        xURL ="N=24.143601&E=120.677905";
        break;
        case 5:
       	xURL = "N=24.182874&E=120.616815";
        break;
        case 6:
        xURL ="N=24.1427&E=120.681682";
        break;
        case 7:
        xURL ="N=24.157708&E=120.680813";
        break;
        case 8:
        xURL ="N=24.121884&E=120.651684";
        break;
        case 9:
        xURL ="N=24.243032&E=120.56066";
        break;
        case 10:
        xURL ="N=24.149084&E=120.640376";
        break;
        case 11:
        xURL ="N=24.23546&E=120.558858";
        break;
        case 12:
        xURL ="N=24.0537098&E=120.6863242";
        break;  
        }
        break;  
    case 5:
        switch (position) {
        case 0:
        xURL ="N=23.002051&E=120.218818";
        break;
        case 1:
       	xURL ="N=23.021031&E=120.222015";
        break;
        case 2:
       	xURL ="N=22.996205&E=120.208991";
        break;
        case 3:
       	xURL="N=22.976984&E=120.2424";
        break;
        case 4:
        xURL="N=22.974495&E=120.2424";
        break;
        case 5:
       	xURL ="N=22.968766&E=120.226822";
        break;
        case 6:
        xURL ="N=22.988936&E=120.213261";
        break;
        case 7:
        xURL ="N=23.180132&E=120.232894";
        break;
        case 8:	
        xURL= "N=22.997271&E=120.240559";
        break;
        case 9:
        xURL ="N=22.992748&E=120.192874";
        break;
        case 10:
        xURL ="N=22.994753&E=120.198676";
        break;
        case 11:	
        xURL= "N=23.064200&E=120.22338";
        break;
        // Any other City 5 position gets this fixed coordinate pair.
        default:
        xURL ="N=25.145207&E=121.41223";
        break;
        }
        break;  
    case 6:
        switch (position) {
        case 0:
        xURL = "N=22.62847&E=120.363057";
        break;
        case 1:
       	xURL = "N=22.679817&E=120.32233";
        break;
        case 2:
       	xURL ="N=22.625836&E=120.341878";
        break;
        case 3:
       	xURL="N=22.646314&E=120.309262";
        break;
        case 4:
        xURL ="N=22.567395&E=120.3631";
        break;
        case 5:
       	xURL ="N=22.627202&E=120.296946";
        break;
        case 6:
        xURL ="N=22.880604&E=120.48322";
        break;
        case 7:
        xURL ="N=22.765992&E=120.364215";
        break;
        case 8:
        xURL= "N=22.615496&E=120.297954";
        break;
        case 9:
        xURL ="N=22.633243&E=120.323961";
        break;
        case 10:
        xURL ="N=22.723703&E=120.329068";
        break;
        case 11:
        xURL= "N=22.644447&E=120.350075";
        break;
        case 12:
        xURL= "N=22.6549319&E=120.2890053";
        break;
        }
        break;  
    case 7:
        switch (position) {
        case 0:
        xURL= "http://wroom.vision.com.tw/default.aspx";
        break;
        }
        break;      
    case 8:
        switch (position) {
        case 0:
        xURL= "N=25.042935&E=121.459672";
        break;
        case 1:
       	xURL = "N=25.130346&E=121.748171";
        break;
        case 2:
       	xURL ="N=24.977967&E=121.269321";
        break;
        case 3:
       	xURL="N=24.140331&E=120.676317";
        break;
        case 4:
        xURL ="N=23.481413&E=120.428867";
        break;
        case 5:
       	xURL ="N=23.464368&E=120.234654";
        break;
        case 6:
        xURL ="N=23.564243&E=119.565411";
        break;
        case 7:
        xURL = "N=23.34726&E=121.32127";
        break;
        case 8:
        xURL ="N=23.989781&E=120.704641";
        break;
        case 9:	
        xURL ="N=22.976984&E=120.2424";
        break;
        case 10:	
        xURL ="N=22.974495&E=120.2424";
        break;
        case 11:
        xURL ="N=24.440684&E=118.418026";
        break;
        case 12:
        xURL= "N=24.993293&E=121.49379";
        break;
        case 13:
        xURL= "N=23.950391&E=120.527358";
        break;
        case 14:
        xURL= "N=23.91397&E=120.684257";
        break;
        case 15:
        xURL= "N=21.999002&E=120.744445";
        break;
        case 16:
        xURL= "N=23.979352&E=121.611314";
        break;
        case 17:
        xURL= "N=25.145207&E=121.41223";
        break;
        case 18:
        xURL= "N=22.757207&E=121.150038";
        break;
        }
        break;  
    case 9:
        switch (position) {
        case 0:
        xURL= "N=25.130346&E=121.748171";
        break;
        }
        break; 
    case 10:
        switch (position) {
        case 0:
        xURL ="N=24.977967&E=121.269321";
        break;
        case 1:
       	xURL ="N=24.982401&E=121.312001";
        break;
        case 2:
        xURL ="N=25.003659&E=121.325047";
        break;
        case 3:
        xURL ="N=25.016493&E=121.306014";
        break;
        case 4:
       	xURL ="N=24.917013&E=121.155832";
        break;
        case 5:
        xURL ="N=24.96440&E=121.25795";
        break;
        }
        break; 
    case 11:
        switch (position) {
        case 0:
        xURL ="N=24.815758&E=120.980351";
        break;
        case 1:
       	xURL= "N=24.816142&E=120.962278";
        break;
        case 2:
       	xURL ="N=24.800137&E=120.990586";
        break;
        case 3:
       	xURL="N=24.723113&E=121.099827";
        break;
        case 4:
        xURL ="N=24.798306&E=120.965352";
        break;
        case 5:
        xURL ="N=24.823665&E=121.014233";
        break;
        case 6:
        xURL ="N=24.837077&E=121.012667";
        break;
        }
        break;
    case 12:
        switch (position) {
        case 0:
        xURL ="http://60.249.72.231/er/index.asp";
        break;
        case 1:
        xURL ="N=24.687001&E=120.907288";
        break;
        }
        break;
    case 13:
        switch (position) {
        case 0:
        xURL ="N=23.950391&E=120.527374";
        break;
        case 1:
       	xURL= "N=24.071524&E=120.544631";
        break;
        case 2:																	
       	xURL ="N=24.064765&E=120.537422";
        break;
        case 3:																	
       	xURL ="N=24.078126&E=120.411079";
        break;
        case 4:
        xURL ="N=23.9635&E=120.5668";
        break;
        case 5:
        xURL ="N=23.953425&E=120.574950";
        break;
        }
        break;	
    case 14:
        switch (position) {
        case 0:
        xURL ="N=23.73503&E=120.427194";
        break;
        case 1:
       	xURL= "N=23.708058&E=120.437332";
        break;
        case 2:
       	xURL ="N=23.703136&E=120.545495";
        break;
        case 3:
        xURL ="N=23.590202&E=120.307202";
        break;
        case 4:
        xURL ="N=23.708500&E=120.552788";
        break;
        }
        break;
    case 15:
        switch (position) {
        case 0:
       	xURL ="N=23.499006&E=120.450282";
        break;
        case 1:
       	xURL ="N=23.475774&E=120.467298";
        break;
        case 2:
       	xURL ="N=23.596633&E=120.457277";
        break;
        case 3:
        xURL ="N=23.467655&E=120.423031";
        break;
        case 4:
        xURL ="N=23.486348&E=120.509661";
        break;
        }
        break;
    case 16:
        switch (position) {
        case 0:
        xURL ="N=22.673897&E=120.496244";
        break;
        case 1:
        xURL ="N=21.998982&E=120.744467";
        break;
        case 2:
        xURL ="N=22.474215&E=120.459048";
        break;
        case 3:
        xURL ="N=22.682143&E=120.502617";
        break;
        case 4:
        xURL ="N=22.465292&E=120.4529";
        break;
        case 5:
        xURL ="N=22.3643710&E=120.5967320";
        break;
        }
        break;
    case 17:
        switch (position) {
        case 0:
        xURL ="N=24.6717&E=121.773158";
        break;
        case 1:
        xURL ="N=24.671871&E=121.771967";
        break;
        }
        break; 
    case 18:
        switch (position) {
        case 0:
        xURL ="N=23.994467&E=121.592517";
        break;
        case 1:
        xURL ="N=23.334917&E=121.318604";
        break;
        case 2:
        xURL ="N=23.97944&E=121.611346";
        break;
        case 3:
        xURL ="N=23.98834&E=121.626581";
        break;
        case 4:
        xURL ="N=23.289643&E=121.293397";
        break;
        case 5:
        xURL ="N=23.727546&E=121.439266";
        break;
        }
        break;
    case 19:
        switch (position) {
        case 0:
        xURL ="N=23.057261&E=121.166942";
        break;
        case 1:
        xURL ="N=22.751251&E=121.139867";
        break;
        }
        break;
    case 20:
        switch (position) {
        case 0:
        xURL ="N=23.913984&E=120.684305";
        break;
        case 1:
        xURL ="N=23.800188&E=120.713997";
        break;
        case 2:
        xURL ="N=23.960533&E=120.681628";
        break;
        }
        break;
    case 21:
        switch (position) {
        case 0:
        xURL ="N=24.877463&E=121.235676";
        break;
        case 1:
        xURL ="N=25.054384&E=121.55767";
        break;
        case 2:
        xURL ="N=25.139787&E=121.509776";
        break;
        case 3:
        xURL ="N=24.150924&E=120.729918";
        break;
        case 4:
        xURL ="N=24.16275&E=120.672305";
        break;
        case 5:
        xURL ="N=22.625796&E=120.341921";
        break;
        case 6:
        xURL ="N=22.789476&E=120.285294";
        break;
        case 7:
        xURL ="N=24.02428&E=121.606743";
        break;
        }
        break;
    case 22:
        switch (position) {
        case 0:
        xURL ="N=25.055434&E=121.549516";
        break;
        case 1:
        xURL= "N=22.647542&E=120.357563";
        break;
        case 2:
        xURL ="N=25.12073&E=121.722379";
        break;
        case 3:
        xURL ="N=25.061849&E=121.367683";
        break;
        case 4:
        xURL ="N=25.029617&E=121.366353";
        break;
        case 5:
        xURL= "N=23.795614&E=120.218089";
        break;
        case 6:
        xURL = "N=23.462105&E=120.286474";
        break;
        }
        break;
    // City 0 and unmatched cities return page URLs here, which setMAP opens directly because they
    // start with http.
    default:
        switch (position) {
        case 0:
        xURL = "https://reg.ntuh.gov.tw/webadministration/clinictable.aspx";
        break;
        case 1:
        xURL = "https://www.chgh.org.tw/reg/";
        break;
        case 2:
        xURL = "http://tpreg.mmh.org.tw/OpdProgress.aspx";
        break;
        case 3:
        xURL = "http://tsreg.mmh.org.tw/OpdProgress.aspx";
        break;
        case 4:
        xURL = "http://reg07.mmh.org.tw/reg07/OpdProgress.aspx";
        break;
        case 5:
        xURL = "http://reg05.mmh.org.tw/reg05/OpdProgress.aspx";
        break;
        }
        break;          
    }
    // Callers store the result in urlMAP, so a null here becomes the map target.
    return(xURL);
 }




/**
 * Listener for spinner1: it stores the position as City and rebuilds spinner2. getList also
 * attaches it to spinner2, but the listener set at the end of getList replaces it there.
 */
public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
    	// City has to be set before getList, because spinner2's listener reads the field and not
    	// getList's parameter.
    	City = pos;
    	getList(City);
    	getURL0();
		} 
    /**
     * Nothing-selected events are ignored, so City and spinner2 keep their last state.
     */
    @Override
	public void onNothingSelected(AdapterView<?> parent) {
		}
}
}
