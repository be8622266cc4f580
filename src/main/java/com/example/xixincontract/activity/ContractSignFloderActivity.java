package com.example.xixincontract.activity;

/**
 * All contract folders (all, waiting for me, for others, done, drafts, cancelled): the tabbed
 * contract screen.
 */
public class ContractSignFloderActivity extends ContractHomeActivity {
}
