// Stand-in for the InMobi SDK's IMErrorCode: only the type is needed by the project.
package com.inmobi.monetization;

public enum IMErrorCode {
}
