package cn.ixtato.command;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: execute does the work off the UI thread, and MainService hands the outcome to
 * every callback added under its key.
 */
public abstract class AbstractCommand<T> {

	private final Map<String, ICallBack<T>> callBacks = new LinkedHashMap<String, ICallBack<T>>();

	public abstract T execute() throws Exception;

	public void addCallBack(String key, ICallBack<T> callBack) {
		callBacks.put(key, callBack);
	}

	public Collection<ICallBack<T>> getCallBacks() {
		return callBacks.values();
	}
}
