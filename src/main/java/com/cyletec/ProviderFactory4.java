/*
 * Acts as a provider that builds a new session provider object on each get. Each object gets the
 * module's options name, a parser from the parser supplier and a reporter from the reporter
 * factory. The kind chosen at construction picks the class: 0 gives SessionProvider and any other
 * value gives SessionProviderAlt.
 */
package com.cyletec;

public final class ProviderFactory4 implements Provider2 {
    public final int kind;
    public final ClientModule module;
    public final ParserSupplier parserSupplier;
    public final ReporterFactory reporterFactory;

    public ProviderFactory4(ClientModule module, ParserSupplier parserSupplier, ReporterFactory reporterFactory, int kind) {
        this.kind = kind;
        this.module = module;
        this.parserSupplier = parserSupplier;
        this.reporterFactory = reporterFactory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ReporterFactory reporterFactory = this.reporterFactory;
        ParserSupplier parserSupplier = this.parserSupplier;
        ClientModule module = this.module;
        switch (kind) {
            case 0:
                {
                    // Casts the name and parser without checks, so a wrong runtime type throws
                    // ClassCastException here. A fresh reporter is created for every object built.
                    String name = (String) module.options.name;
                    ResultParser parser = (ResultParser) parserSupplier.get();
                    PlayStartReporter reporter = reporterFactory.create();
                    return new SessionProvider(name, parser, reporter);
                }
            default:
                {
                    String name = (String) module.options.name;
                    ResultParser parser = (ResultParser) parserSupplier.get();
                    PlayStartReporter reporter = reporterFactory.create();
                    return new SessionProviderAlt(name, parser, reporter);
                }
        }
    }
}
