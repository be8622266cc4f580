package com.example.xixincontract.activity;

import com.example.sealsignbao.SystemContractBaseActivity;

/**
 * The contract home's templates: the system contract templates to choose and fill in.
 */
public class ContractTemplateListActivity extends SystemContractBaseActivity {
}
