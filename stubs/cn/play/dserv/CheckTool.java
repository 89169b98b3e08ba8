/*
 * Stand-in for a carrier's SDK (China Telecom): plain more-games and exit dialogs.
 */
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CheckTool {

	public static void more(Context context) {
		new AlertDialog.Builder(context)
				.setTitle("更多游戏")
				.setMessage("更多精彩游戏，敬请期待")
				.setPositiveButton("关闭", null)
				.show();
	}

	public static void exit(Context context, final ExitCallBack callback) {
		new AlertDialog.Builder(context)
				.setTitle("退出游戏")
				.setMessage("确定要退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				})
				.show();
	}

}
