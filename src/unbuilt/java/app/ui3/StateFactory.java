/*
 * A no-argument function that captures the inputs for an AddressController and builds a new one on
 * each invoke. It reads the address config from the held ScanManager and passes it, along with the
 * other captured maps, set, providers, field configs, schedule config and flag, in a fixed order.
 */
package app.ui3;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    public final ScanManager config;
    public final BudgetRepository defaultSetting;
    public final Set enabled;
    public final Map labels;
    public final FieldConfig mapper;
    public final Map overrides;
    public final SourceProvider reminderSetting;
    public final boolean schedule;
    public final FieldConfig selections;
    public final Map settings;
    public final ScheduleConfig fallbackSetting;
    public final FieldConfig defaultOption;

    /**
     * Parameters map to fields of other names: sourceProvider becomes reminderSetting, set becomes
     * enabled, budgetRepository becomes defaultSetting, scheduleConfig becomes fallbackSetting,
     * map2 becomes settings and z becomes schedule.
     */
    public StateFactory(ScanManager scanManager, Map map, SourceProvider sourceProvider, Set set, BudgetRepository budgetRepository, FieldConfig fieldConfig, FieldConfig fieldConfig2, FieldConfig fieldConfig3, ScheduleConfig scheduleConfig, Map map2, boolean z) {
        this.config = scanManager;
        this.overrides = map;
        this.reminderSetting = sourceProvider;
        this.enabled = set;
        this.defaultSetting = budgetRepository;
        this.mapper = fieldConfig;
        this.selections = fieldConfig2;
        this.defaultOption = fieldConfig3;
        this.fallbackSetting = scheduleConfig;
        this.settings = map2;
        this.schedule = z;
        this.labels = null;
    }

    @Override
    public final Object invoke() {
        // addressConfig is read from config at each call, not captured when the factory is built.
        AddressConfig addressConfig = this.config.addressConfig;
        Map map = this.overrides;
        SourceProvider sourceProvider = this.reminderSetting;
        Set set = this.enabled;
        BudgetRepository budgetRepository = this.defaultSetting;
        // Each call returns a new controller; the argument order must match the AddressController
        // constructor, with the three FieldConfigs passed as mapper, selections, then
        // defaultOption.
        return new AddressController(addressConfig, map, sourceProvider, set, budgetRepository, this.mapper, this.selections, this.defaultOption, this.fallbackSetting, this.settings, this.schedule);
    }
}
