package ro.ixsanix.acces.soyal;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Hashtable;

import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.prinezo.utils.noarch.Logger;

import unnamed.ArgumentParser;
import unnamed.ImportModule;
import unnamed.InterfaceFactory;
import unnamed.Settings;
import unnamed.SoyalLogicThread;

/**
 * Access control with Soyal readers: -soyalport (serial port), -soyalreaders
 * ("reader=Class=extension,..."), -soyaltipuri (subscription types allowed in) and -soyalconfig
 * (the gateway configuration, AccessLogicV1Configs JSON). Without a port it starts nothing.
 */
public class Module implements ImportModule {

    @Override
    public final Collection getPanels() {
        // This module adds no panels.
        return null;
    }

    /**
     * The gate name and the unique-pay default are set before the reader thread starts, so the
     * thread never runs without them.
     */
    @Override
    public final void start(String[] args, Hashtable registry) {
        final String port = ArgumentParser.getArgument("-soyalport", args, "");
        // An empty or absent -soyalport disables the module: no configuration is read and no
        // thread is started.
        if (port.isEmpty()) {
            return;
        }
        AccessLogicV1Configs configs;
        // Only a missing file falls back to the defaults; any other failure of readFromFile is not
        // caught here.
        try {
            configs = AccessLogicV1Configs.readFromFile(ArgumentParser.getArgument("-soyalconfig", args, "config/accesslogicv1.json"));
        } catch (FileNotFoundException ex) {
            Logger.logWarning(this, "Configuratie acces lipsa, folosesc valorile implicite: " + ex.getMessage());
            configs = new AccessLogicV1Configs();
        }
        InterfaceFactory.setGateway(configs.getGateName(), configs.isScadeValoareContInwards());
        // InReader reads the unique-pay window from this setting; the gateway's value is its default, not written.
        Settings.getInstance().setDefault("abonamenteCheckInSeconds", String.valueOf(configs.getSecondsForUniquePay()));
        // Absent -soyalreaders or -soyaltipuri arrive as empty strings.
        new SoyalLogicThread(port, ArgumentParser.getArgument("-soyalreaders", args, ""),
                ArgumentParser.getArgument("-soyaltipuri", args, "")).start();
    }
}
