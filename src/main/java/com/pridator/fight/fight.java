/*
 * Cocos2d-x activity that links native game code to the payment backend from PayAdapter. Static
 * entry points post payment work to a shared Handler, and that work uses the Context stored in
 * onCreate, so onCreate must run first. requestProducts stores the product index in mPayIndex, and
 * paySuccess or payFailed later pass that index to the native callbacks. Only one pending index is
 * kept.
 */
package com.pridator.fight;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fight extends Cocos2dxActivity{
	private static Handler mMyHandler = new Handler();
	private static Context mContext = null;
	/**
	 * Stays -1 until the first requestProducts call, so a result reported before any request
	 * passes -1 to native code.
	 */
	private static int mPayIndex = -1;
	static {
		// Loads the native game library so the native methods below can bind.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mContext = this;
		initPay();
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 颜色，16 位深度，8 位模板
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public static native void doBuySuccess(int index);
	public static native void doPayFailed(int index);
	public static native void keyBackClicked();

	//检查以前的支付是否成功
	public static void checkPay()
	{
		// The cast only works while PayAdapter holds a HuaweiPayment; onResume and onPause depend
		// on this too.
		mMyHandler.post(new Runnable() {
			@Override
			public void run() {
				((HuaweiPayment)PayAdapter.getPaySDK()).checkPay(mContext);
			}
		});
	}

	//外部调用
	public static void requestProducts(final int iIndex)
	{
		setmPayIndex(iIndex);

		mMyHandler.post(new Runnable() {
			@Override
			public void run() {
				PayAdapter.getPaySDK().requestPay(mContext, iIndex);
			}
		});
	}

	private void initPay()
	{
		mMyHandler.post(new Runnable() {
			@Override
			public void run() {
				PayAdapter.getPaySDK().activityInit(mContext);
			}
		});		
	}
	public static void paySuccess()
	{
		Log.v("HuaweiPayment", "index="+getmPayIndex());
		
		doBuySuccess(getmPayIndex());
	}
	public static void payFailed()								
	{
		doPayFailed(getmPayIndex());
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity is not finished here; exit handling is left to the
		// payment backend.
		PayAdapter.getPaySDK().exitCallBack(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((HuaweiPayment)PayAdapter.getPaySDK()).resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		((HuaweiPayment)PayAdapter.getPaySDK()).pause(this);
	}

	public static int getmPayIndex() {
		return mPayIndex;
	}

	public static void setmPayIndex(int mPayIndex) {
		fight.mPayIndex = mPayIndex;
	}
}
