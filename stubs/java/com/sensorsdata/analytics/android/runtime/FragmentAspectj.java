/*
 * Stand-in for the SensorsData runtime aspect around fragments' onCreateView and onResume: it runs
 * the woven method itself (the around advice's proceed) and records nothing.
 */
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    /** The fragments call it without a throws clause, so what proceed throws comes back unchecked. */
    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public void onResumeMethod(JoinPoint joinPoint) {
    }
}
