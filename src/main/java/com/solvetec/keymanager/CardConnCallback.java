/*
 * Updates the shared state of the TmKeyManager it was built with when the ADN or OMA card channel
 * reports an open result, mainly cardConnState, hasCard, isAdn, simHelper and the helper mapped to
 * the OMA channel. onAdnOpened stores an ADN success as state 3, 4 or 5 unless an OMA link (state
 * 2) is already up. onOmaOpened then handles three cases: in those ADN states it closes the
 * default and system helpers, in state 1 it only maps the channel, and otherwise it makes OMA the
 * active link as state 2. A failed OMA open calls retryOmaOpen and reports through
 * manager.callback, except in states 1 to 5 or while the default helper's init count is still
 * above zero.
 */
package com.solvetec.keymanager;

import android.content.SharedPreferences;

import com.eid.sdk.channel.ChannelType;
import com.eid.sdk.listener.CardConnListener;
import com.eid.sdk.sehelper.impl.AdnSeHelper;
import com.eid.sdk.sehelper.impl.DefaultSeHelper;
import com.solvetec.eid.util.LogUtil;

/**
 * 卡初始化回调
 */
final class CardConnCallback implements CardConnListener {
    /**
     * Manager whose fields both callbacks read and write; every branch below is chosen from its
     * cardConnState, so the two callbacks share one view of the connection.
     */
    final TmKeyManager manager;

    CardConnCallback(TmKeyManager tag) {
        this.manager = tag;
    }

    /**
     * 卡初始化完成
     */
    @Override
    public final void onAdnOpened(boolean isSuccess, String msg) {

        // 如果已经连接上OMA通道（状态2）了，就不用再连接ADN了
        if (manager.cardConnState == 2) {
            // This check comes before isSuccess, so once OMA is up an ADN result of either kind
            // changes nothing, and initHelper is skipped too.
            LogUtil.logErrorTagged("Sample_TmKeyManager", "ADN_OPEN_SUCCESS>>>cardConnState == CardConnState.CARDCONN_SUCCESS_OMA");
            return;
        }

        if (isSuccess) {
            //连接成功
            manager.hasCard = true;
            LogUtil.logErrorTagged("Sample_TmKeyManager", "ADN_OPEN_SUCCESS>>>msg:" + msg);
            //初始化SMS
            manager.initHelper("ADN_OPEN_SUCCESS>>>initSmsHelper");
            //是否是ADN
            LogUtil.logErrorTagged("Sample_TmKeyManager", "isADN:" + manager.isAdn);
            // Only when isAdn is already true does a success switch simHelper to adnHelper and
            // pick a state; otherwise hasCard is set but cardConnState keeps its value.
            if (manager.isAdn) {
                LogUtil.logErrorTagged("Sample_TmKeyManager", "isSMS:" + BaseKeyManager.isSmsMode);
                manager.simHelper = manager.adnHelper;
                // adnOnly wins over isSmsMode: with both true the state is 3, with only isSmsMode
                // it is 4, with neither it is 5.
                if (BaseKeyManager.adnOnly) {
                    manager.cardConnState = 3;
                } else if (BaseKeyManager.isSmsMode) {
                    manager.cardConnState = 4;
                } else {
                    manager.cardConnState = 5;
                    // Reads the stored tag, defaulting to "tag", and commits it back
                    // synchronously, so the key exists in prefs afterwards; the same value is then
                    // pushed into the ADN helper if there is one.
                    manager.phoneTag = manager.prefs.getString("PHONETAGKEY", "tag");
                    SharedPreferences.Editor edit = manager.prefs.edit();
                    edit.putString("PHONETAGKEY", manager.phoneTag);
                    edit.commit();
                    if (manager.adnHelper != null) {
                        ((AdnSeHelper) manager.adnHelper).phoneTag = manager.phoneTag;
                    }
                }
            }
        } else {
            //连接卡失败
            LogUtil.logError("Sample_TmKeyManager", "CARD_CONNECT_FAIL>>>msg:" + msg);
            //无论成功还是失败都需要初始化SMS
            manager.initHelper("CARD_CONNECT_FAIL>>>initSmsHelper");
            //是否是ADN
            LogUtil.logErrorTagged("Sample_TmKeyManager", "isADN:" + manager.isAdn);
        }
    }

    @Override
    public final void onOmaOpened(boolean isSuccess, boolean isMultiRome, String msg) {
        LogUtil.logErrorTagged("Sample_TmKeyManager", "mCardConCallBack>>>OmaDefaultOpenState>>>当前线程ID：" + Thread.currentThread().getId());
        LogUtil.logErrorTagged("Sample_TmKeyManager", "mCardConCallBack>>>OmaDefaultOpenState>>>isSuccess:" + isSuccess + ">>>msg:" + msg + ">>>cardConnState:" + manager.cardConnState);
        //如果本来是短信模式，不用在开启OMA模式的通道了
        if (manager.cardConnState == 3
                || manager.cardConnState == 4
                || manager.cardConnState == 5) {
            //OMA模式打开通道成功
            if (isSuccess) {
                // In states 3 to 5 an OMA success is not used: the default and system helpers are
                // closed and set to null in finally, so a close that throws still drops the
                // reference; secondaryHelper is not touched.
                if (manager.sesDefaultHelper != null) {
                    try {
                        manager.sesDefaultHelper.close();
                    } catch (Exception e) {
                        LogUtil.logErrorTagged("Sample_TmKeyManager", "mCardConCallBack>>>OmaDefaultOpenState>>>sesDefaultHelper.close>>>Exception:" + e.getMessage());
                    } finally {
                        manager.sesDefaultHelper = null;
                    }
                }
                if (manager.systemHelper != null) {
                    try {
                        manager.systemHelper.close();
                    } catch (Exception e) {
                        LogUtil.logErrorTagged("Sample_TmKeyManager", "mCardConCallBack>>>OmaDefaultOpenState>>>sesSystemHelper.close>>>Exception:" + e.getMessage());
                    } finally {
                        manager.systemHelper = null;
                    }
                }
            }
            // Returns on failure as well, so in states 3 to 5 a failed OMA open neither retries
            // nor reports.
            return;
        }
        //OMA模式打开通道成功
        if (isSuccess) {
            // State 1 maps the OMA helper and reports success but leaves cardConnState, isAdn and
            // simHelper as they were.
            if (manager.cardConnState == 1) {
                manager.setChannel(ChannelType.CHANNEL_OMA);
                // Helper rule used by every mapping below: sysVersion 28 or higher takes
                // systemHelper, else isMultiRome picks secondaryHelper over sesDefaultHelper.
                if (manager.sysVersion >= 28) {
                    manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.systemHelper);
                } else if (isMultiRome) {
                    manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.secondaryHelper);
                } else {
                    manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.sesDefaultHelper);
                }
                LogUtil.logErrorTagged("Sample_TmKeyManager", "OMA sesDefaultHelper模式打开通道成功,UICC 连接成功，记录OMA通道状态,msg:" + msg);
                //重新初始化OMA
                manager.initHelper("OMA_OPEN_SUCCESS>>>initSESDefaultHelper");
                manager.callback.onOpened(true, 2, "OMA");
            } else {
                LogUtil.logErrorTagged("Sample_TmKeyManager", "OMA sesDefaultHelper模式打开通道成功,msg:" + msg);
                //重新初始化OMA
                manager.initHelper("OMA_OPEN_SUCCESS>>>initSESDefaultHelper");
                // Reached from state 2 or any value outside 1 to 5; OMA becomes the active link,
                // and simHelper is picked by the same version rule before the branches below run.
                manager.isAdn = false;
                manager.cardConnState = 2;
                //赋值
                LogUtil.logErrorTagged("Sample_TmKeyManager", "OmaDefaultOpenState>>>sysVersion:" + manager.sysVersion);
                if (manager.sysVersion >= 28) {
                    manager.simHelper = manager.systemHelper;
                } else {
                    if (isMultiRome) {
                        manager.simHelper = manager.secondaryHelper;
                    } else {
                        manager.simHelper = manager.sesDefaultHelper;
                    }
                }
                manager.initHelper("OMA_OPEN_SUCCESS>>>hasCard:" + manager.hasCard);
                // In system mode the first card sighting maps the channel and reports; if hasCard
                // was already true it returns with no callback, though state 2 and simHelper are
                // already set.
                if (BaseKeyManager.useSystemMode) {
                    if (!manager.hasCard) {
                        manager.hasCard = true;
                        TmKeyManager.lastTag = "";
                        manager.setChannel(ChannelType.CHANNEL_OMA);
                        if (manager.sysVersion >= 28) {
                            manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.systemHelper);
                        } else {
                            if (isMultiRome) {
                                manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.secondaryHelper);
                            } else {
                                manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.sesDefaultHelper);
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    // omaBlocked stops here without a callback, after state 2 has been stored.
                    if (manager.omaBlocked) {
                        return;
                    }
                    if (manager.hasCard) {
                        // With a card already known, open channels are closed and sessions cleared
                        // before OMA is mapped, so sessions start fresh on the new channel.
                        manager.closeChannels(false);
                        //需要重置几个通道的状态
                        manager.clearSessions();
                        TmKeyManager.lastTag = "";
                        manager.setChannel(ChannelType.CHANNEL_OMA);
                        if (manager.sysVersion >= 28) {
                            manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.systemHelper);
                        } else {
                            if (isMultiRome) {
                                manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.secondaryHelper);
                            } else {
                                manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.sesDefaultHelper);
                            }
                        }
                    } else {
                        // With no card yet known, checkCard decides; a negative result closes
                        // simHelper, logging any exception, and returns without a callback while
                        // state 2 stays set.
                        manager.hasCard = manager.checkCard();
                        if (!manager.hasCard) {
                            //关闭通道
                            if (manager.simHelper != null) {
                                LogUtil.logErrorTagged("Sample_TmKeyManager", "OMA_OPEN_SUCCESS>>>simHelper.close>>>" + manager.simHelper);
                                try {
                                    manager.simHelper.close();
                                } catch (Exception e) {
                                    LogUtil.logErrorTagged("Sample_TmKeyManager", "OMA_OPEN_SUCCESS>>>simHelper.close>>>Exception:" + e.getMessage());
                                }
                            }
                            return;
                        }
                        //需要重置几个通道的状态
                        manager.clearSessions();
                        // lastTag is static, so clearing it here affects every TmKeyManager.
                        TmKeyManager.lastTag = "";
                        manager.setChannel(ChannelType.CHANNEL_OMA);

                        if (manager.sysVersion >= 28) {
                            manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.systemHelper);
                        } else {
                            if (isMultiRome) {
                                manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.secondaryHelper);
                            } else {
                                manager.channelHelpers.put(ChannelType.CHANNEL_OMA, manager.sesDefaultHelper);
                            }
                        }
                    }
                }
                // Every success path above that does not return ends here, so one call sends at
                // most one success report.
                manager.callback.onOpened(true, 2, "OMA");
            }
        } else {
            LogUtil.logError("Sample_TmKeyManager", "OMA sesDefaultHelper模式打开通道失败>>>msg:" + msg);
            //OMA模式打开通道失败
            if (manager.cardConnState == 1
                    || manager.cardConnState == 2) {
                // In states 1 and 2 a link already exists, so a failed open is only logged.
                return;
            }

            // For 28 and above the failure is retried and reported at once if systemHelper exists;
            // with it null nothing happens.
            if (manager.sysVersion >= 28) {
                if (manager.systemHelper != null) {
                    manager.retryOmaOpen();
                    manager.callback.onOpened(false, 0, "OMA模式打开通道失败");
                }
            } else {
                if (manager.sesDefaultHelper != null) {
                    DefaultSeHelper defSeHelper = (DefaultSeHelper) manager.sesDefaultHelper;
                    // Each failure lowers initCount and only reaching zero retries and reports;
                    // starting at 2, the first failure leaves 1 and returns quietly, the second
                    // leaves 0 and calls retryOmaOpen then onOpened(false, 0, ...). A start of 0
                    // goes to -1 and never reports.
                    defSeHelper.initCount--;
                    int initCount = defSeHelper.initCount;
                    LogUtil.logErrorTagged("Sample_TmKeyManager", "getInitSeCount:" + initCount);
                    if (initCount == 0) {
                        manager.retryOmaOpen();
                        manager.callback.onOpened(false, 0, "OMA模式打开通道失败");
                    }
                } else if (manager.secondaryHelper != null) {
                    manager.retryOmaOpen();
                    manager.callback.onOpened(false, 0, "OMA模式打开通道失败");
                }
            }
        }
    }
}
