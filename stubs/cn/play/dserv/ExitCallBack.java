/*
 * Stand-in for a carrier's SDK (China Telecom): the answer to CheckTool's exit dialog.
 */
package cn.play.dserv;

public interface ExitCallBack {

	void exit();

	void cancel();

}
