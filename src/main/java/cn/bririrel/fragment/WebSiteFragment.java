/*
 * Builds a grid of shortcut and video-site entries for the web-site tab and opens a different
 * activity depending on which cell is tapped. onCreateView inflates the layout, then initView
 * fills mMainBean through initBaseData before the adapter is created over that same list, so the
 * list order is the grid order. Each tap is routed by the entry's type code: fixed negative codes
 * open their own screens, and any other code opens WebSiteActivity with the entry's URL, title,
 * type and play flag. A separate method can show a non-cancelable dialog whose second button hands
 * the context to JarLib.showOffers.
 */
package cn.bririrel.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.ixtato.adapter.website.WebsiteAdapter;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseFragment;
import cn.bririrel.activity.more.DownLoadMrgActivityX;
import cn.bririrel.activity.website.BaiDuYunAcitivity;
import cn.bririrel.activity.website.DPActivity;
import cn.bririrel.activity.website.GGActivity;
import cn.bririrel.activity.website.Mp4Activity;
import cn.bririrel.activity.website.WebCollectActivity;
import cn.bririrel.activity.website.WebHisActivity;
import cn.bririrel.activity.website.WebSiteActivity;
import cn.bririrel.activity.website.YouKuACActivity;
import cn.bririrel.beans.mainnew.MainBean;
import cn.elvoza.bfq.R;

import com.a.lib.JarLib;

import java.util.ArrayList;
import java.util.List;

/**
 *网址模块的Fragment
 * 
 */
public class WebSiteFragment extends BaseFragment {
	
	/**
	 * A copy of the system inflater bound to a themed context, so every view inflated through it
	 * picks up the fragment's style.
	 */
	private LayoutInflater mLayoutInflater;
	
	/**
	 * The host activity, set in onCreateView; the click listener and the dialog both use it, so
	 * neither works before the view is created.
	 */
	private Context that;
	/**
	 * Backing list shared with the adapter. Positions in the grid are indexes into this list, so
	 * the click handler reads the tapped entry straight from it.
	 */
	public List<MainBean> mMainBean=new ArrayList<MainBean>();
	private MainApplication mainApplication;//Application全局变量
	
	 private GridView gvColumn;
	 private View mContainer;
	 /**
	  * Created in initView over mMainBean; the type -103 branch calls it to redraw the grid after
	  * changing the notice flag.
	  */
	 WebsiteAdapter adapter;
	 
	 
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// Wraps the activity in the styled theme so inflated views use it rather than the host
    	// activity's own theme.
    	Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.MyTheme_StyledIndicators);
		mLayoutInflater = inflater.cloneInContext(contextThemeWrapper);
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		// mContainer must be set before initView, which looks up the grid inside it.
		mContainer = mLayoutInflater.inflate(R.layout.fragment_website, container, false);
		that =this.getActivity();
		mainApplication=(MainApplication) getActivity().getApplication();
		initView();
		initAction();
		initData();
        return mContainer;
    }
    
	
	/**
	 * The list must be filled before the adapter is built, so initBaseData runs first.
	 */
	protected void initView() {
		initBaseData();
		gvColumn = (GridView) mContainer.findViewById(R.id.gvColumn);
		gvColumn.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// Each cell fades in and slides up as the grid first lays out its children.
		gvColumn.setLayoutAnimation(getListAnim());
		adapter= new WebsiteAdapter(getActivity(), mMainBean);
		gvColumn.setAdapter(adapter);
		gvColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			  
			   // Example: position 0 holds the type -104 entry and opens DPActivity; position 8
			   // holds the first site entry, type 1, and falls to the last branch.
			   MainBean bean = mMainBean.get(position);
			   if(bean.getType()==-100){
				   Intent intent = new Intent();
				   intent.setClass(that, WebCollectActivity.class);
				   startActivity(intent);
			   }else if(bean.getType()==-106){
				   Intent intent = new Intent();
				   intent.setClass(that, BaiDuYunAcitivity.class);
				   startActivity(intent);
			   }else if(bean.getType()==-107){
				   Intent intent = new Intent();
				   intent.setClass(that, YouKuACActivity.class);
				   startActivity(intent);
			   }else if(bean.getType()==-101){
				   Intent intent = new Intent();
				   intent.setClass(that, DownLoadMrgActivityX.class);
				   startActivity(intent);
			   }else if(bean.getType()==-102){
				   Intent intent = new Intent();
				   intent.setClass(that, WebHisActivity.class);
				   startActivity(intent);
			   }else if(bean.getType()==-103){
				   // Clears the in-memory flag and the saved flag before opening the notice
				   // screen. commit() writes synchronously, so the cleared value is on disk before
				   // the next activity starts.
				   MainApplication.hasNewGG=false;
				   adapter.notifyDataSetChanged();
				   SharedPreferences spt=getActivity().getSharedPreferences("ad_on_off", Context.MODE_PRIVATE);
				   spt.edit().putBoolean("hit_word_need_click",false).commit();
				   
				   Intent intent = new Intent();
				   intent.setClass(that, GGActivity.class);
				   startActivity(intent);
				   
			   }else if(bean.getType()==-104){
				   Intent intent = new Intent();
				   intent.setClass(that, DPActivity.class);
				   startActivity(intent);
			   }else if(bean.getType()==-105){
				   Intent intent = new Intent();
				   intent.setClass(that, Mp4Activity.class);
				   startActivity(intent);
			   }else{
			    // Every positive type lands here. The extras carry the entry's start URL and its
			    // play flag, a substring found in that site's video page URLs.
			    Intent intent = new Intent();
			    intent.putExtra("url", bean.getUrl());
			    intent.putExtra("title", bean.getTitle());
				intent.putExtra("type", bean.getType());
			    intent.putExtra("playflag", bean.getPlayFlag());
			    intent.setClass(that,WebSiteActivity.class);
			    startActivity(intent);
			   }
			}
		});
	}
    
    /**
     * Adds 8 shortcut entries with negative types first, then 15 site entries with positive types,
     * 23 cells in all. Every type must be unique and must match a branch in the click handler; any
     * type that is not one of the 8 negative codes is treated as a site entry.
     */
    private void initBaseData(){
    	//初始化基础数据
    	// The fragment outlives its view, so a recreated view starts the list over.
    	mMainBean.clear();
    	MainBean bean15=new MainBean();
    	bean15.setTitle("最新上映");
    	bean15.setType(-104);
    	mMainBean.add(bean15);
    	
    	MainBean bean20=new MainBean();
    	bean20.setTitle("优酷云");
    	bean20.setType(-107);
    	mMainBean.add(bean20);
    	
    	MainBean bean21=new MainBean();
    	bean21.setTitle("观看公告");
    	bean21.setType(-103);
    	mMainBean.add(bean21);
    	
    	MainBean bean22=new MainBean();
    	bean22.setTitle("百度云");
    	bean22.setType(-106);
    	mMainBean.add(bean22);
    	
    	MainBean bean105=new MainBean();
    	bean105.setTitle("高清MP4");
    	bean105.setType(-105);
    	mMainBean.add(bean105);
    	
    	MainBean bean100=new MainBean();
    	bean100.setTitle("书签");
    	bean100.setType(-100);
    	mMainBean.add(bean100);
    	
    	MainBean bean11=new MainBean();
    	bean11.setTitle("离线缓存");
    	bean11.setType(-101);
    	mMainBean.add(bean11);
    	
    	MainBean bean102=new MainBean();
    	bean102.setTitle("观看历史");
    	bean102.setType(-102);
    	mMainBean.add(bean102);
    
    	//添加网址基础数据
    	//爱奇艺
    	MainBean bean1=new MainBean();
    	bean1.setTitle("爱奇艺");
    	bean1.setUrl("http://m.iqiyi.com/vip/");
    	bean1.setType(1);
    	bean1.setPlayFlag("iqiyi.com/v_");
    	mMainBean.add(bean1);
    	
    	//腾讯
    	MainBean bean2=new MainBean();
    	bean2.setTitle("腾讯");
    	bean2.setUrl("http://3g.v.qq.com");
    	bean2.setPlayFlag("v.qq.com/cover");
    	bean2.setType(2);
    	mMainBean.add(bean2);
    	
    	
    	//乐视
    	MainBean bean3=new MainBean();
    	bean3.setTitle("乐视");
    	bean3.setUrl("http://m.le.com/vip/");
    	bean3.setPlayFlag("le.com/vplay");
    	bean3.setType(3);
    	mMainBean.add(bean3);
    	
    	
    	//优酷
    	MainBean bean4=new MainBean();
    	bean4.setTitle("优酷");
    	bean4.setUrl("http://www.youku.com");
    	bean4.setPlayFlag("youku.com/v_show/");
    	bean4.setType(4);
    	mMainBean.add(bean4);
    	
    	
    	//搜狐
    	MainBean bean12=new MainBean();
    	bean12.setTitle("搜狐");
    	bean12.setUrl("http://m.tv.sohu.com/");
    	bean12.setType(12);
    	// This site's play flag is an empty string, unlike the others, which each hold a path
    	// fragment.
    	bean12.setPlayFlag("");
    	mMainBean.add(bean12);
    	
    	//土豆
    	MainBean bean5=new MainBean();
    	bean5.setTitle("土豆");
    	bean5.setUrl("http://www.tudou.com");
    	bean5.setType(5);
    	bean5.setPlayFlag("tudou.com/albumplay/");
    	mMainBean.add(bean5);
    	

        //风行视频
        MainBean bean61 = new MainBean();
        bean61.setTitle("风行");
        bean61.setUrl("http://m.fun.tv/");
        bean61.setType(11);
        bean61.setPlayFlag("fun.tv/vplay/");
        mMainBean.add(bean61);
    	
    	//Acfun
    	MainBean bean6=new MainBean();
    	bean6.setTitle("AcFun");
    	bean6.setUrl("http://www.acfun.tv");
    	bean6.setType(6);
    	bean6.setPlayFlag("acfun.tv/v/");
    	mMainBean.add(bean6);
    	
    	
    	//哔哩哔哩
    	MainBean bean7=new MainBean();
    	bean7.setTitle("哔哩哔哩");
    	bean7.setUrl("http://www.bilibili.com/mobile/index.html");
    	bean7.setType(7);
    	bean7.setPlayFlag("bilibili.com/mobile/video/");
    	mMainBean.add(bean7);
    	
    	//pptv
    	MainBean bean8=new MainBean();
    	bean8.setTitle("PPTV");
    	
    	bean8.setUrl("http://m.pptv.com/?f=pptv");
    	bean8.setType(8);
    	bean8.setPlayFlag("pptv.com/show/");
    	mMainBean.add(bean8);
    	

        //华数TV
        MainBean bean9 = new MainBean();
        bean9.setTitle("华数");
        bean9.setUrl("http://www.wasu.cn/wap/");
        bean9.setType(9);
        bean9.setPlayFlag("wasu.cn/wap/Play/");
        mMainBean.add(bean9);
    	
    	//芒果
    	MainBean bean10=new MainBean();
    	bean10.setTitle("芒果");
    	bean10.setUrl("http://m.mgtv.com");
    	bean10.setType(10);
    	bean10.setPlayFlag("mgtv.com/#/play/");
    	mMainBean.add(bean10);
    			
        //酷6
    	MainBean bean13=new MainBean();
    	bean13.setTitle("酷6");
    	bean13.setUrl("http://m.ku6.com/");
    	bean13.setType(13);
    	bean13.setPlayFlag("ku6.com/show/");
    	mMainBean.add(bean13);
    	
    	//音悦台
    	MainBean bean14=new MainBean();
    	bean14.setTitle("音悦台");
    	bean14.setUrl("http://m.yinyuetai.com/");
    	bean14.setType(14);
    	bean14.setPlayFlag("yinyuetai.com/video/");
    	mMainBean.add(bean14);
    	
    	//秒拍
    	MainBean bean15off=new MainBean();
    	bean15off.setTitle("秒拍");
    	bean15off.setUrl("http://m.miaopai.com/");
    	bean15off.setType(15);
    	bean15off.setPlayFlag("miaopai.com/show/");
    	mMainBean.add(bean15off);
    }

	protected void initAction() {
		
	}

	/**
	 * Setup is left to the base class; all list data is built earlier in initView.
	 */
	protected void initData() {
		super.initData();
		
	}

    //为GridView添加动画
    private LayoutAnimationController getListAnim(){
        // true makes both animations share one interpolator.
        AnimationSet set = new AnimationSet(true);
        Animation alpha = new AlphaAnimation(0 ,1);
        alpha.setDuration(300);
        set.addAnimation(alpha);
        
        // The Y offset goes from 1.0 to 0.0 of the cell's own height, so each cell starts one full
        // height below its slot and moves up into it while fading in.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(300);
        set.addAnimation(anim);
        
        // The 0.5 delay is a fraction of the 300 ms animation, so each cell starts 150 ms after
        // the previous one; the third cell starts at 300 ms.
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
    
    
	  protected void showOpenScoreDialog() {
		    AlertDialog.Builder builder = new AlertDialog.Builder(that);
		    // Back and outside taps cannot dismiss it, so the user has to pick one of the two
		    // buttons.
		    builder.setCancelable(false);
		    builder.setTitle("使用确认").setMessage("只需10积分即可永久性感诱惑\n赶紧去看看？").setPositiveButton("老子不看了", new DialogInterface.OnClickListener() {
		      // Empty listener: this button only closes the dialog.
		      public void onClick(DialogInterface dialog, int which)
		      {
		      }
		    })
		    .setNegativeButton("免费获得", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which)
		      {
		    	  // Uses the activity context saved in onCreateView, so the dialog must be shown
		    	  // only while the fragment has a view.
		    	  JarLib.showOffers(that);//免费
		      }

		    })
		    .show();
		  }
	
    
    
}
