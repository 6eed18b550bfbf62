// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk) (its host can't run here); written from this project's callers.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/** The answer to a push command such as "register" (arguments: reg id, app id). */
public class MiPushCommandMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public void setCommandArguments(List<String> commandArguments) {
        this.commandArguments = commandArguments;
    }

    /** 0 means success. */
    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }
}
